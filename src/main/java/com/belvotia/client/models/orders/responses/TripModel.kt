/*
 * Describes a trip order and its driver, car and route as JSON that Gson reads, and implements
 * Serializable so the whole object graph can go through Java serialization. Every nested type also
 * implements Serializable, which serializing a TripModel needs. Each constructor parameter has a
 * default, so Kotlin emits a no-argument constructor, and fields whose keys are absent from the
 * JSON keep those defaults.
 */
package com.belvotia.client.models.orders.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches unannotated properties to JSON keys spelled exactly like the property, so renaming
 * a snake_case property here breaks that mapping.
 */
data class TripModel(
    val id: Int = 0,
    val order_type: String = "",
    val order_status: String = "",
    val order_status_trans: String = "",
    val start_location: Point = Point(),
    val end_location: Point = Point(),
    val expected_route: ArrayList<Point> = ArrayList(),
    val payment_type: String = "",
    val is_paid_by_wallet: Boolean = false,
    val expected_order_price: Float = 0f,
    val total_price: Float = 0f,
    val app_amount: Float = 0f,
    val driver_amount: Float = 0f,
    val tax: Float = 0f,
    val order_details: Any? = null,
    val order_images: Any? = null,
    val is_client_rate: Boolean = false,
    val driver_rate_on_order: Any? = null,
    val client_comment: Any? = null,
    val order_distance_request: Any? = null,
    val driver: Driver? = null,
    val coupon: Any? = null,
    val car_package: CarPackage? = null,
    val allow_to_cancel: Int = 0,
    val driver_accept_time: Any? = null,
    val created_at: String = "",
    val customer_service_number: String? = ""
) : Serializable {

    /**
     * Serves as the start point, the end point and each entry of expected_route; missing
     * coordinates read as 0.0.
     */
    data class Point(
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val location: String = ""
    ) : Serializable

    /**
     * Only fullName and phoneCode are read from the differently spelled keys fullname and
     * phonecode, so for those two the annotation strings, not the Kotlin names, must match the
     * JSON.
     */
    data class Driver(
        val id: Int = 0,
        @SerializedName("fullname") val fullName: String = "",
        @SerializedName("phonecode") val phoneCode: String = "",
        val phone: String = "",
        val avatar: String = "",
        val city_id: Int = 0,
        val city_name: String = "",
        val rate: Float = 0f,
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val car_data: CarData = CarData()
    ) : Serializable

    /**
     * Holds its own non-null CarPackage, separate from the nullable car_package on TripModel; the
     * two may differ.
     */
    data class CarData(
        val id: Int = 0,
        val car_front_image: String = "",
        val car_back_image: String = "",
        val car_licence_image: String = "",
        val car_insurance_image: String = "",
        val car_form_image: String = "",
        val license_serial_number: String = "",
        val plate_letter_left: String = "",
        val plate_letter_right: String = "",
        val plate_letter_middle: String = "",
        val plate_numbers_only: String = "",
        val manufacture_year: String = "",
        val plate_number: String = "",
        val plate_type: PlateType = PlateType(),
        val brand: Brand = Brand(),
        val car_model: CarModel = CarModel(),
        val car_package: CarPackage = CarPackage()
    ) : Serializable

    data class PlateType(
        val id: Int = 0,
        val name: String = ""
    ) : Serializable

    data class Brand(
        val id: Int = 0,
        val name: String = "",
        val image: String = ""
    ) : Serializable

    data class CarModel(
        val id: Int = 0,
        val name: String = ""
    ) : Serializable

    /**
     * Prices and times are Float, and each defaults to 0f when its key is absent, as is_active
     * defaults to false.
     */
    data class CarPackage(
        val id: Int = 0,
        val number_of_seats: Int = 0,
        val car_km_price: Float = 0f,
        val min_wallet: Float = 0f,
        val is_active: Boolean = false,
        val name: String = "",
        val image: String = "",
        val desc: String = "",
        val min_price: Float = 0f,
        val max_price: Float = 0f,
        val range_price: Float = 0f,
        val min_time: Float = 0f,
        val max_time: Float = 0f
    ) : Serializable
}
