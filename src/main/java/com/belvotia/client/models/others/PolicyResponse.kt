/*
 * Wraps policy text in a response; both the payload and the text may be null.
 */
package com.belvotia.client.models.others

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class PolicyResponse(
    val data: Policy? = null
) : BaseResponse() {

    data class Policy(
        val policy: String? = null
    ) : Serializable
}
