/*
 * Wraps one optional UserModel in the shared BaseResponse envelope.
 */
package com.belvotia.client.models.user

import com.belvotia.client.models.BaseResponse

data class UserResponse (val data : UserModel? = null) : BaseResponse()
