/*
 * Pairs a list of MessageModel entries with pagination links and meta on top of BaseResponse;
 * every field defaults to null, including the list.
 */
package com.belvotia.client.models.chat

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.LinkPaginationModel
import com.belvotia.client.models.MetaPaginationModel

data class SingleChatResponse(
    val data: ArrayList<MessageModel>? = null,
    val links: LinkPaginationModel? = null,
    val meta: MetaPaginationModel? = null
) : BaseResponse()
