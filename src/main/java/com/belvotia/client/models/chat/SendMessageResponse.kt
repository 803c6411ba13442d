/*
 * Pairs one MessageModel with pagination links and meta on top of BaseResponse; every field
 * defaults to null, so callers must check each.
 */
package com.belvotia.client.models.chat

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel

data class SendMessageResponse(
    val data: MessageModel? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
) : BaseResponse()
