/*
 * Sets the view model's _categories to a place categories result, whether success, error or null.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.PlaceCategoriesResponse
import com.belvotia.client.network.remote.NetworkResponse

class CategoriesResultHandler(private val viewModel: ClientOrderViewModel) {
    /**
     * Nothing is unwrapped here, so observers of _categories must tell success from error
     * themselves.
     */
    suspend operator fun invoke(response: NetworkResponse<PlaceCategoriesResponse, out BaseResponse>?){
        viewModel._categories.value = response
    }
}
