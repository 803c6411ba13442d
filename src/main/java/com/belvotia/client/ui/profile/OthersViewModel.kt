/*
 * Exposes about, policy, contact-info and slider-offer data, plus the result of sending a contact
 * message, as LiveData for screens to observe. A screen calls setStateEvent with an intent. The
 * matching repository flow is then collected in viewModelScope, and each NetworkResponse it emits
 * is written into that intent's private MutableLiveData, which the screen reads through the public
 * getter. Saved slider offers come from the local DAO instead of a request.
 */
package com.belvotia.client.ui.profile

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvotia.client.db.AppDao
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.others.AboutAppResponse
import com.belvotia.client.models.others.ContactInfoResponse
import com.belvotia.client.models.others.PolicyResponse
import com.belvotia.client.models.others.SliderResponse
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.repo.OtherRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OthersViewModel @Inject constructor(
    private val repo: OtherRepository,
    private val db: AppDao,
    @Assisted private val assisted: SavedStateHandle,
) : ViewModel() {
    // Job of the most recently started request flow
    private lateinit var launchIn: Job

    /**
     * Each read calls getAllClientOffers again, so a screen should keep and observe one returned
     * instance.
     */
    val sliderOffersSaved: LiveData<List<SliderResponse.ClientSliderOffer>> get() = db.getAllClientOffers()

    /**
     * Holds no value until the first emission, so observers see nothing before an AboutApp intent
     * is sent.
     */
    private val _aboutApp = MutableLiveData<NetworkResponse<AboutAppResponse, BaseResponse>>()
    val aboutApp: LiveData<NetworkResponse<AboutAppResponse, BaseResponse>> get() = _aboutApp

    private val _policy = MutableLiveData<NetworkResponse<PolicyResponse, BaseResponse>>()
    val policy: LiveData<NetworkResponse<PolicyResponse, BaseResponse>> get() = _policy

    private val _contactInfo =
        MutableLiveData<NetworkResponse<ContactInfoResponse, BaseResponse>>()
    val contactInfo: LiveData<NetworkResponse<ContactInfoResponse, BaseResponse>> get() = _contactInfo

    private val _sendContactMessage =
        MutableLiveData<NetworkResponse<BaseResponse, BaseResponse>>()
    val sendContactMessage: LiveData<NetworkResponse<BaseResponse, BaseResponse>> get() = _sendContactMessage

    private val _clientSliderOffers = MutableLiveData<NetworkResponse<SliderResponse, BaseResponse>>()
    val clientSliderOffers: LiveData<NetworkResponse<SliderResponse, BaseResponse>> get() = _clientSliderOffers

    /**
     * Intents with no branch in the when do nothing. Repeating an intent starts another
     * collection, and every one of them writes to the same LiveData.
     */
    fun setStateEvent(type: OtherStateIntent) {
        viewModelScope.launch {
            when (type) {
                is OtherStateIntent.AboutApp -> {
                    // Setting value (not postValue) assumes the main thread, which
                    // viewModelScope's default dispatcher provides.
                    launchIn = repo.getAboutApp().onEach { _aboutApp.value = it }.launchIn(viewModelScope)
                }

                is OtherStateIntent.PolicyApp -> {
                    launchIn = repo.getPolicy().onEach { _policy.value = it }.launchIn(viewModelScope)

                }

                is OtherStateIntent.ContactInfo -> {
                    launchIn = repo.getContactInfo().onEach { _contactInfo.value = it }.launchIn(viewModelScope)
                }

                is OtherStateIntent.SendContactInfo -> {
                    // Only the Job of the latest request is kept here; any earlier Job is
                    // overwritten without being cancelled and keeps running until it completes or
                    // the scope is cleared.
                    launchIn = repo.sendContactMessage(type.name, type.content, type.phone)
                        .onEach { _sendContactMessage.value = it }.launchIn(viewModelScope)
                }

                is OtherStateIntent.ClientSliderOffers -> {
                    launchIn = repo.getClientSliderOffers().onEach {
                        _clientSliderOffers.value = it
                    }.launchIn(viewModelScope)
                }

            }
        }
    }
}
