/*
 * Writes a period calculation network result into the view model's _calcPeriod holder.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CalcPeriodResponse
import com.belvotia.client.network.remote.NetworkResponse

class CalcPeriodUpdater(private val viewModel: ClientOrderViewModel) {

    /**
     * Suspend operator: callers invoke the instance like a function from a coroutine, and it
     * overwrites the previous result.
     */
    suspend operator fun invoke(response: NetworkResponse<CalcPeriodResponse, BaseResponse>) {
        viewModel._calcPeriod.value = response
    }

}
