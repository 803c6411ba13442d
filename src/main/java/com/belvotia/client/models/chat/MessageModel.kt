/*
 * Holds one chat message: its chat and order ids, text, type, position, timestamps kept as plain
 * strings, and nested sender and receiver details, with every field nullable.
 */
package com.belvotia.client.models.chat

import java.io.Serializable

data class MessageModel (
    val chat_id: Int?,
    val created_at: String?,
    val message: String?,
    val message_id: Int?,
    val message_position: String?,
    val message_sender: Int?,
    val message_type: String?,
    val order_id: Int?,
    val read_at: String?,
    val receiver_data: ReceiverData?,
    val sender_data: SenderData?
):Serializable {
    /**
     * Must stay Serializable like SenderData, or Java serialization of a MessageModel holding one
     * throws NotSerializableException.
     */
    data class ReceiverData (
        val fullname: String?,
        val id: Int?,
        val image: String?,
        val phone: String?
    ):Serializable

    data class SenderData (
        val fullname: String?,
        val id: Int?,
        val image: String?,
        val phone: String?
    ):Serializable
}
