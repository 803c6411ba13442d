/*
 * Turns one SliderResponse.ClientSliderOffer into a JSON string and back, using one Gson instance
 * for both directions.
 */
package com.belvotia.client.models.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvotia.client.models.others.SliderResponse
import java.lang.reflect.Type

class OffersModelConverter {
    private var gson = Gson()

    fun stringToSomeObjectList(data: String?): SliderResponse.ClientSliderOffer {
        data ?: return SliderResponse.ClientSliderOffer()
        val listType: Type = object : TypeToken<SliderResponse.ClientSliderOffer?>() {}.type
        return gson.fromJson<SliderResponse.ClientSliderOffer?>(data, listType)
            ?: SliderResponse.ClientSliderOffer()
    }

    /**
     * A null offer is written as the JSON text null, which the reading method turns back into a
     * default offer.
     */
    fun someObjectListToString(someObjects: SliderResponse.ClientSliderOffer?): String {
        return gson.toJson(someObjects)
    }

}
