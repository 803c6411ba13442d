/*
 * Turns screen intents into repository flow collections and publishes each emitted network result
 * through read-only LiveData. setStateEvent starts one collector in viewModelScope per intent.
 * List results go to getNotifications and single-notification results go to showNotification. Only
 * the list collector is kept for cancellation, so a new page request stops the previous one while
 * detail requests run side by side.
 */
package com.belvotia.client.ui.notifications

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.notifications.NotificationResponse
import com.belvotia.client.models.notifications.NotificationsResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.NotificationsRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationsViewModel @Inject constructor(
    private val repo: NotificationsRepository,
    @Assisted private val assisted: SavedStateHandle
): ViewModel() {

    /**
     * Most recent collector started by either branch; the next intent overwrites it.
     */
    private var launchIn: Job? = null

    private var notificationsJob: Job? = null

    private val _getNotifications: MutableLiveData<NetworkResponse<NotificationsResponse, BaseResponse>> = MutableLiveData()
    private val _showNotification: MutableLiveData<NetworkResponse<NotificationResponse, BaseResponse>> = MutableLiveData()

    val getNotifications: LiveData<NetworkResponse<NotificationsResponse, BaseResponse>>
        get() = _getNotifications

    val showNotification: LiveData<NetworkResponse<NotificationResponse, BaseResponse>>
        get() = _showNotification


    fun setStateEvent(type: NotificationsStateIntent){
        viewModelScope.launch {
            when(type){
                is NotificationsStateIntent.GetNotifications -> {
                    // Cancelling first keeps a slower, earlier page from overwriting the newer
                    // page's results.
                    notificationsJob?.cancel()
                    launchIn = repo.getNotifications(type.auth, type.page)
                        .onEach {
                            // Each emission replaces the value that observers currently see.
                            _getNotifications.value = it
                        }
                        .launchIn(viewModelScope)
                    notificationsJob = launchIn
                }
                is NotificationsStateIntent.ShowNotification -> {
                    // This collector is kept only in launchIn and is never cancelled here, so
                    // repeated requests are collected concurrently.
                    launchIn = repo.showNotification(type.id, type.auth)
                        .onEach {
                            _showNotification.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }
}
