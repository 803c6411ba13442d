/*
 * Turns one SavedLocationModel into JSON text and back, using a single Gson instance held by the
 * converter.
 */
package com.belvotia.client.models.conventers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvotia.client.models.orders.responses.SavedLocationsResponse.SavedLocationModel
import java.lang.reflect.Type

class SavedLocationsModelConverter {
    private var gson = Gson()

    fun stringToSomeObjectList(data: String?): SavedLocationModel {
        // A null string, or JSON that parses to null, yields a new default model, so this method
        // never returns null.
        data ?: return SavedLocationModel()
        val listType: Type = object : TypeToken<SavedLocationModel?>() {}.type
        return gson.fromJson<SavedLocationModel?>(data, listType) ?: SavedLocationModel()
    }

    fun someObjectListToString(someObjects: SavedLocationModel?): String {
        return gson.toJson(someObjects)
    }

}
