/*
 * Wraps five remote calls as cold Flows: about-app text, policy and terms, contact info, sending a
 * contact message, and client slider offers. Each flow first emits Loading and then exactly one
 * result that mirrors the NetworkResponse variant returned by ServiceApi. Every ApiError with code
 * 500 has its body replaced by a fixed BaseResponse, while other errors pass through with their
 * own body and code. Only the slider-offers flow writes to AppDao, and it does so before emitting
 * success. The upload progress callbacks do nothing.
 */
package com.belvotia.client.repo

import com.belvotia.client.db.AppDao
import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.others.AboutAppResponse
import com.belvotia.client.models.others.ContactInfoResponse
import com.belvotia.client.models.others.PolicyResponse
import com.belvotia.client.models.others.SliderResponse
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Both dependencies are injected, and no other state is kept, so repeated calls share nothing but
 * these two objects.
 */
class OtherRepository @Inject constructor(
    private val retrofit: ServiceApi,
    private val db: AppDao
    ) : ProgressRequestBody.UploadCallbacks {

    /**
     * Calling this only builds the flow; the request runs when the flow is collected, and each new
     * collector sends its own request.
     */
    suspend fun getAboutApp() =
        flow {
            // Loading comes first so a collector can show progress before the suspending network
            // call returns.
            emit(NetworkResponse.Loading)
            when (val response = retrofit.aboutApp()) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // A 500 drops whatever body the server sent and builds BaseResponse(code =
                    // 500, message = "500 Internal Server Error"), so the collector always gets a
                    // readable message; a 404, for example, keeps response.body and code 404
                    // unchanged.
                    if (response.code == 500)
                        emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), response.code))
                    else
                        emit(NetworkResponse.ApiError(body = response.body, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    // If error is null, the non-null assertion throws a NullPointerException
                    // inside the flow, which ends collection with that exception instead of
                    // emitting an UnknownError.
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    /**
     * Same Loading-then-result pattern and the same 500 rewrite as getAboutApp, applied to
     * retrofit.policyAndTerms().
     */
    suspend fun getPolicy() =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.policyAndTerms()) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500)
                        emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), response.code))
                    else
                        emit(NetworkResponse.ApiError(body = response.body, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }


    /**
     * Same pattern as the flows above, applied to retrofit.contactInfo().
     */
    suspend fun getContactInfo() =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.contactInfo()) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500)
                        emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), response.code))
                    else
                        emit(NetworkResponse.ApiError(body = response.body, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    /**
     * The three strings are forwarded unchanged to retrofit.sendContactMessage in the order
     * fullName, content, phone; no check is made here for blank values.
     */
    suspend fun sendContactMessage(
        fullName: String, content: String, phone: String
    ) =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.sendContactMessage(
                fullName, content, phone
            )) {
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500)
                        emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), response.code))
                    else
                        emit(NetworkResponse.ApiError(body = response.body, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }


    /**
     * This is the one flow with a database side effect; the error branches below never write to
     * AppDao.
     */
    suspend fun getClientSliderOffers() =
        flow {
            emit(NetworkResponse.Loading)
            when (val response = retrofit.getClientSliderOffers()) {
                is NetworkResponse.Success -> {
                    // Store each received offer locally before passing the result on
                    response.body.data?.map { db.insertOffers(it) }
                    // Success is emitted only after every insertOffers call has returned; when
                    // data is null no insert happens and Success is still emitted. An exception
                    // from an insert ends the flow before Success is emitted.
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500)
                        emit(NetworkResponse.ApiError(body = BaseResponse(code = 500, message = "500 Internal Server Error"), response.code))
                    else
                        emit(NetworkResponse.ApiError(body = response.body, response.code))
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }


    /**
     * All three upload callbacks have empty bodies, so any progress, error or finish notification
     * sent to this repository is ignored.
     */
    override fun onProgressUpdate(percentage: Int) {}
    override fun onError() {}
    override fun onFinish() {}
}
