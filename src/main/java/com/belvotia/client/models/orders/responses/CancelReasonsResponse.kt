package com.belvotia.client.models.orders.responses

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

/**Cancel Reasons response model class
 * @property data the cancel reason list object
 */
data class CancelReasonsResponse(val data: ArrayList<CancelReasonsModel> = ArrayList()):
    BaseResponse(){
    /**Cancel Reason model class
     * @property id the id of the reason related to this order
     * @property name the name of the reason related to this order
     */
    data class CancelReasonsModel(val id: Int = 0, val name: String = "") :
        Serializable
}
