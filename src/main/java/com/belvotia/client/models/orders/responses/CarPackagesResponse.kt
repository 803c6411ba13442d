package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

/**Car packages response model class
 * @property data the data array list object
 */
data class CarPackagesResponse(val data: ArrayList<CarPackageModel> = ArrayList()) :
    BaseResponse() {
    /**Car package model class
     * @property id the id of the car package
     * @property name the name of the car package
     * @property desc the description of the car package
     * @property image the image link of the car package
     * @property is_active the status of the package
     * @property number_of_seats the number of seats for the car
     * @property car_km_price the price of the Km
     * @property min_wallet the min wallet amount
     * @property min_price the min price
     * @property max_price the max price
     * @property range_price the range price
     * @property min_time the min time
     * @property max_time the max time
     */
    data class CarPackageModel(
        val id: Int = 0,
        val number_of_seats: Int = 0,
        val car_km_price: Float = 0F,
        val min_wallet: Float = 0F,
        val is_active: Boolean = false,
        val name: String = "",
        val image: String = "",
        val desc: String = "",
        val min_price: Float = 0F,
        val max_price: Float = 0F,
        val range_price: Float = 0F,
        val min_time: Float = 0F,
        val max_time: Float = 0F,
        var isSelected: Boolean = false
    ) : Serializable
}
