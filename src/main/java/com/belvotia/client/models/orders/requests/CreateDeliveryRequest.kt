/*
 * Serializable holder for a delivery order. It carries the chosen place's details and coordinates,
 * an optional delivery point, payment and comment text, and expected distance, time and cost
 * ranges as strings. It also holds a route of points and a list of image strings. Every field is a
 * var with a default, so an instance can be built empty and filled in later.
 */
package com.belvotia.client.models.orders.requests

import com.belvotia.client.models.orders.RoomLocation
import com.belvotia.client.models.others.LatLngPostOrder
import java.io.Serializable

/**
 * By default payment_type is "cash", both coordinates are 0.0 and delivery_point is null.
 * expected_route can never be null, while order_images can be set to null.
 */
data class CreateDeliveryRequest (

    var place_id : String="",
    var place_name : String="",
    var place_category : String="",
    var place_distance : String="",
    var place_rate : String="",
    var place_image : String="",
    var place_lat : Double=0.0,
    var place_lng : Double=0.0,
    var delivery_point: RoomLocation?=null,
    var payment_type : String="cash",
    var client_comment : String="",
    var order_details : String="",
    var min_expected_distance : String?="",
    var max_expected_distance : String?="",
    var min_expected_time : String?="",
    var max_expected_time : String?="",
    var delivery_cost : String?="",
    var expected_route : ArrayList<LatLngPostOrder> = arrayListOf(),
    var order_images : ArrayList<String>?= arrayListOf(),

    ): Serializable
