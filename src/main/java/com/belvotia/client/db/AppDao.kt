/*
 * Room access to the stored slider offers. An insert replaces any row with the same primary key,
 * and the query's LiveData emits again whenever that table changes.
 */
package com.belvotia.client.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belvotia.client.models.others.SliderResponse.ClientSliderOffer

@Dao
interface AppDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOffers(offers: ClientSliderOffer)

    @Query("select * from ${Converters.CLIENT_OFFER_DB}")
    fun getAllClientOffers(): LiveData<List<ClientSliderOffer>>
}
