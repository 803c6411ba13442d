/*
 * Holds a place-category list response, extending BaseResponse with an optional list of categories
 * whose fields may all be absent.
 */
package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class PlaceCategoriesResponse(val data: ArrayList<PlaceCategoryModel>? = null): BaseResponse(){

    /**
     * Every field defaults to null except isSelected, which defaults to false, and the model
     * implements Serializable.
     */
    data class PlaceCategoryModel(val id: Int? = null,
                                  val name: String? = null,
                                  val icon: String? = null,
                                  val image: String? = null,
                                  val isSelected: Boolean? = false): Serializable

}
