/*
 * Room database with only the slider offer table, at schema version 1. Converters handles field
 * types Room cannot store directly, and dao gives access through AppDao.
 */
package com.belvotia.client.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belvotia.client.models.others.SliderResponse.ClientSliderOffer

@Database(
    entities = [ClientSliderOffer::class],
    version = 1
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val dao: AppDao
}
