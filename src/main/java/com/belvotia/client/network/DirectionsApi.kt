package com.belvotia.client.network

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.others.LocationDirectionsResponse
import com.belvotia.client.network.remote.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The directions service, reached at the directions base URL setting. origin and destination are
 * "lat,lng" texts.
 */
interface DirectionsApi {

    /**
     * Resolved against the base URL, which must end in "/". Coordinates are sent as text, e.g.
     * origin = "24.7,46.6"; key goes with every call.
     */
    @GET("json")
    suspend fun getMapDirectionsRoutes(
        @Query("mode") mode: String,
        @Query("transit_routing_preference") preference: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String
    ): NetworkResponse<LocationDirectionsResponse, BaseResponse>
}
