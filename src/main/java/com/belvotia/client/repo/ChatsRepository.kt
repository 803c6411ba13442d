/*
 * Wraps the chat calls of ServiceApi in cold flows that emit Loading first and then one result
 * mapped from the network response. getSingleChatMessages fetches one page of a conversation.
 * sendMessage picks a plain-field request or a multipart upload by message type, and builds file
 * parts with convertToMultipart or convertToVoiceMultipart. Those helpers register this repository
 * as the upload callback, so the empty overrides at the end receive its progress, error and finish
 * events. Nothing runs until a flow is collected, and each new collection sends the request again.
 */
package com.belvotia.client.repo

import android.net.Uri
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.chat.SendMessageResponse
import com.belvotia.client.models.chat.SingleChatResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import com.belvotia.client.utils.ProgressSendVoiceRequestBody
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * Implements both UploadCallbacks interfaces so that one instance can be passed to both the image
 * and the voice request body types.
 */
class ChatsRepository @Inject constructor(
    private val retrofit: ServiceApi
) : ProgressRequestBody.UploadCallbacks,ProgressSendVoiceRequestBody.UploadCallbacks {
    suspend fun getSingleChatMessages(
        auth: String,
        order_id: String,
        receiver_id: String,
        page: Int
    ): Flow<NetworkResponse<SingleChatResponse, BaseResponse>> = flow {
        // Loading is emitted before the request starts, so collectors see it first and the mapped
        // result second.
        emit(NetworkResponse.Loading)
        // Only Success, ApiError, NetworkError and UnknownError are mapped; any other subtype
        // falls into the empty else branch, and the flow then completes having emitted only
        // Loading.
        when (val rspns = retrofit.getSingleConversation(auth, order_id, receiver_id, page)) {
            is NetworkResponse.Success -> emit(NetworkResponse.Success(rspns.body))
            is NetworkResponse.ApiError -> {
                // For a 500, the server body is replaced with a fixed BaseResponse holding code
                // 500 and a fixed message, so collectors always get a body to show. Any other code
                // passes the server body through unchanged.
                if (rspns.code == 500){
                    emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), code = rspns.code))
                }else{
                    emit(NetworkResponse.ApiError(rspns.body, rspns.code))
                }
            }
            is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(rspns.error))
            is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(rspns.error!!))
            else->{

            }
        }

    }


    suspend fun sendMessage(
        auth: String,
        order_id: String,
        receiver_id: String,
        message: String,
        message_type: String,
    ): Flow<NetworkResponse<SendMessageResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        // Any message_type other than the four listed matches no branch, so the flow emits only
        // Loading and completes.
        when (message_type) {
            "image" -> {
                // For images, message is treated as a local file path and uploaded under the form
                // field "message".
                val body = convertToMultipart(tag = "message", message)
                when (val rspns = retrofit.sendFileMessage(
                    auth, order_id, receiver_id, message_type, body
                )) {
                    is NetworkResponse.Success -> emit(NetworkResponse.Success(rspns.body))
                    is NetworkResponse.ApiError -> {
                        if (rspns.code == 500){
                            emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), code = rspns.code))
                        }else{
                            emit(NetworkResponse.ApiError(rspns.body, rspns.code))
                        }
                    }
                    is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(rspns.error))
                    is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(rspns.error!!))
                    else -> {

                    }
                }
            }
            "sound" -> {
                // For sound, the path goes through Uri.parse and back to a string before it is
                // used as a File path. It is uploaded under the same "message" field.
                val body =
                    convertToVoiceMultipart(tag = "message", Uri.parse(message).toString())
                when (val rspns = retrofit.sendFileMessage(
                    auth, order_id, receiver_id, message_type, body
                )) {
                    is NetworkResponse.Success -> emit(NetworkResponse.Success(rspns.body))
                    is NetworkResponse.ApiError -> {
                        if (rspns.code == 500){
                            emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), code = rspns.code))
                        }else{
                            emit(NetworkResponse.ApiError(rspns.body, rspns.code))
                        }
                    }
                    is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(rspns.error))
                    is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(rspns.error!!))
                    else -> {

                    }
                }
            }
            "text", "location" -> {
                // Here message and message_type go to sendTextMessage as plain arguments. Their
                // order is the reverse of the sendFileMessage calls above, where the type comes
                // before the body.
                when (val rspns = retrofit.sendTextMessage(
                    auth, order_id, receiver_id, message, message_type
                )) {
                    is NetworkResponse.Success -> emit(NetworkResponse.Success(rspns.body))
                    is NetworkResponse.ApiError -> {
                        if (rspns.code == 500){
                            emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), code = rspns.code))
                        }else{
                            emit(NetworkResponse.ApiError(rspns.body, rspns.code))
                        }
                    }
                    is NetworkResponse.NetworkError -> emit(NetworkResponse.NetworkError(rspns.error))
                    is NetworkResponse.UnknownError -> emit(NetworkResponse.UnknownError(rspns.error!!))
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * File only builds a path, so nothing here reads the file or checks that it exists. The part's
     * filename is the last segment of the path, and the ProgressRequestBody reports to this
     * repository's callbacks.
     */
    internal fun convertToMultipart(tag: String, imagePath: String): MultipartBody.Part {
        val file = File(imagePath)
        val requestFile = ProgressRequestBody(file, this)
        val body = MultipartBody.Part.createFormData(tag, file.name, requestFile)
        return body
    }

    /**
     * Same steps as convertToMultipart, but the file is wrapped in ProgressSendVoiceRequestBody
     * instead.
     */
    internal fun convertToVoiceMultipart(tag: String, imagePath: String): MultipartBody.Part {
        val file = File(imagePath)
        val requestFile = ProgressSendVoiceRequestBody(file, this)
        val body = MultipartBody.Part.createFormData(tag, file.name, requestFile)
        return body
    }

    /**
     * Left empty, so upload progress is dropped. Collectors of sendMessage see only Loading and
     * then the final result.
     */
    override fun onProgressUpdate(percentage: Int) {

    }

    /**
     * Left empty as well, so an upload error reaches collectors only through the response
     * sendFileMessage returns.
     */
    override fun onError() {

    }

    override fun onFinish() {


    }
}
