/*
 * Describes the two chat requests that ChatViewModel.setStateEvent handles: sending a message, and
 * fetching one page of a conversation. Their fields go to the repository unchanged.
 */
package com.belvotia.client.ui.chat

sealed class ChatState{

    class SendMessage(val auth: String,
                      val order_id: String,
                      val receiver_id: String,
                      val message: String,
                      val message_type: String) : ChatState()


    class GetSingleMessage(
        val auth: String,
        val order_id: String,
        val receiver_id: String,
        val page: Int) : ChatState()

}
