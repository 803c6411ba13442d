/*
 * Turns ChatState requests into repository flow collections and publishes each emitted network
 * result through two LiveData streams: one for fetched conversation pages and one for send
 * results. setStateEvent starts a coroutine that calls the repository and then collects the
 * returned flow in viewModelScope, so collection ends when the ViewModel is cleared. Each new
 * event starts another collection, and earlier ones are not cancelled here.
 */
package com.belvotia.client.ui.chat

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.chat.SendMessageResponse
import com.belvotia.client.models.chat.SingleChatResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.ChatsRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChatViewModel @Inject constructor(
   private val repo: ChatsRepository,
  @Assisted private val assisted : SavedStateHandle
) : ViewModel() {





    /**
     * Only the GetSingleMessage collector writes this, and it is read-only to outside code through
     * selectedMessages.
     */
    private val _singleMessages =
        MutableLiveData<NetworkResponse<SingleChatResponse, BaseResponse>>()
    val selectedMessages: LiveData<NetworkResponse<SingleChatResponse, BaseResponse>>
        get() = _singleMessages


    private val _message =
        MutableLiveData<NetworkResponse<SendMessageResponse, BaseResponse>>()
    val message: LiveData<NetworkResponse<SendMessageResponse, BaseResponse>>
        get() = _message





    /**
     * Reassigned on every event, so it holds only the job of the most recently started flow
     * collection.
     */
    private var launchIn: Job? = null


    fun setStateEvent(type: ChatState) {
        viewModelScope.launch {
            when (type) {
                is ChatState.GetSingleMessage -> {


                 // viewModelScope runs on the main dispatcher, so the onEach below may set
                 // LiveData.value directly.
                 launchIn=   repo.getSingleChatMessages(
                            type.auth,
                            type.order_id,
                            type.receiver_id, type.page
                        )
                        .onEach {
                            // Each emission replaces the previous value, so observers get only the
                            // latest result for the latest requested page.
                            _singleMessages.value = it
                        }.launchIn(viewModelScope)

                }

                is ChatState.SendMessage -> {



                    launchIn=  repo.sendMessage(
                            type.auth,
                            type.order_id,
                            type.receiver_id, type.message,type.message_type
                        )
                        .onEach {
                            // Loading, success and error results from sending all pass through
                            // this same LiveData in emission order.
                            _message.value = it
                        }.launchIn(viewModelScope)

                }


            }
        }
    }
}
