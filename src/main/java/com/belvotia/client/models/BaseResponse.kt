/*
 * Open, serializable holder for common response fields; all have defaults, so it builds with no
 * arguments.
 */
package com.belvotia.client.models

import java.io.Serializable

open class BaseResponse (
    var code: Int? = null,
    var status: String? = null,
    var chat_id: Int? = null,
    var message: String? = null,
    var is_active:Boolean = false,
    var is_ban:Boolean = false,
    var dev_message: Int? = null,
    var errors: Any? = null
        ):Serializable
