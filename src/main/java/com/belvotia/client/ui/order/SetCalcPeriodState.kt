/*
 * Hands a CalcPeriodResponse NetworkResponse to _calcPeriod with setValue. The suspend operator
 * invoke never suspends itself and must be called on the main thread.
 */
package com.belvotia.client.ui.order

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.CalcPeriodResponse
import com.belvotia.client.network.remote.NetworkResponse

internal class SetCalcPeriodState (private val model: ClientOrderViewModel){
    suspend operator fun invoke(response: NetworkResponse<CalcPeriodResponse, BaseResponse>) {
        model._calcPeriod.run {
            setValue(response)
        }
    }
}
