package com.belvotia.client.db

import androidx.room.TypeConverter
import com.belvotia.client.models.conventers.SavedLocationsModelConverter
import com.belvotia.client.models.orders.responses.SavedLocationsResponse.SavedLocationModel

/**
 * Room type conversions for the database, plus the offers table name that the entity and AppDao's
 * query share. A saved location is stored as its Gson JSON text through
 * SavedLocationsModelConverter.
 */
class Converters {

    companion object {
        /**
         * A const, so annotation arguments such as the entity's table name and the query text can
         * use it.
         */
        const val CLIENT_OFFER_DB = "client_offers"
    }

    private val savedLocationsConverter = SavedLocationsModelConverter()

    /**
     * A null column reads back as a default SavedLocationModel, never as null.
     */
    @TypeConverter
    fun fromSavedLocationString(data: String?): SavedLocationModel {
        return savedLocationsConverter.stringToSomeObjectList(data)
    }

    @TypeConverter
    fun savedLocationToString(location: SavedLocationModel?): String {
        // A null location is handed to the converter unchanged; this signature never returns null.
        return savedLocationsConverter.someObjectListToString(location)
    }
}
