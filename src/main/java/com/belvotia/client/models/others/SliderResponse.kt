/*
 * Delivers a nullable list of slider offers, each of which is also a Room entity so it can be
 * stored locally.
 */
package com.belvotia.client.models.others

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belvotia.client.db.Converters
import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class SliderResponse(
    val data    : ArrayList<ClientSliderOffer>? = null
): BaseResponse() {

    /**
     * Rows go into the table named by Converters.CLIENT_OFFER_DB, keyed by id.
     */
    @Entity(tableName = Converters.CLIENT_OFFER_DB)
    data class ClientSliderOffer (

        @PrimaryKey val id        : Int?    = null,
        val image     : String? = null,
        val media_url : String? = null,
        val name      : String? = null

    ): Serializable
}
