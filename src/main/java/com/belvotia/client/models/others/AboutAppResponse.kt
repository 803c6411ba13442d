/*
 * Wraps the app's about text in a response; both the payload and the text may be null.
 */
package com.belvotia.client.models.others

import com.belvotia.client.models.BaseResponse
import java.io.Serializable

data class AboutAppResponse(
    val data    : About? = null
): BaseResponse() {

    data class About (
        val about  : String? = null
    ): Serializable
}
