/*
 * Turns calls on ServiceApi into cold flows for profile, location lists, profile updates and
 * wallet operations. Each public method returns a flow that, when collected, first emits
 * NetworkResponse.Loading, then makes one API call and emits one more value built from its result.
 * Nothing is sent until a collector starts, and each new collection sends a new request. An
 * ApiError with code 500 has its body replaced by a fixed BaseResponse, while other codes pass
 * through unchanged. The image upload path wraps the file in a ProgressRequestBody that reports
 * back to this repository, whose callback methods are empty.
 */
package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.user.requests.ClientUpdateInfoRequest
import com.belvotia.client.models.user.requests.LogoutRequest
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import java.io.File
import javax.inject.Inject

/**
 * Implements ProgressRequestBody.UploadCallbacks so that convertToMultipart can pass the
 * repository itself as the progress listener of an upload body.
 */
class ProfileRepository @Inject constructor(
    private val retrofit: ServiceApi
) : ProgressRequestBody.UploadCallbacks {

    /**
     * Emits Loading, then the profile fetched with the given auth value, mapped through the same
     * four NetworkResponse branches used by every method here.
     */
    suspend fun getProfile(auth: String) =
        flow {
            emit(NetworkResponse.Loading)
            // The when covers Success, ApiError, NetworkError and UnknownError, so each result of
            // the call leads to exactly one emission after Loading.
            when (val profileResponse = retrofit.getProfile(auth)) {
                is NetworkResponse.Success -> {
                    val response = profileResponse.body
                    emit(NetworkResponse.Success(response))
                }
                is NetworkResponse.ApiError -> {
                    // For code 500 the server's body is dropped and a BaseResponse with code 500
                    // and a fixed message is emitted instead, so collectors always get a known
                    // message. Any other code, for example 404, is re-emitted as ApiError(body,
                    // 404).
                    if (profileResponse.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, profileResponse.code))
                    }else {
                        emit(NetworkResponse.ApiError(profileResponse.body, profileResponse.code))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(profileResponse.error))
                }
                is NetworkResponse.UnknownError -> {
                    // The !! throws a NullPointerException inside the flow when the error is null,
                    // so the collector gets an exception instead of an UnknownError value.
                    emit(NetworkResponse.UnknownError(profileResponse.error!!))
                }
            }
        }

    /**
     * Sends the logout request with the auth value and emits Loading followed by the mapped
     * result. Because the flow is cold, logout only happens if the caller collects it.
     */
    suspend fun logout(auth: String, logoutRequest: LogoutRequest, ) =
        flow {
            emit(NetworkResponse.Loading)
            when (val profileResponse = retrofit.logout(auth, logoutRequest)) {
                is NetworkResponse.Success -> {
                    val response = profileResponse.body
                    emit(NetworkResponse.Success(response))
                }
                is NetworkResponse.ApiError -> {
                    if (profileResponse.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, profileResponse.code))
                    }else {
                        emit(NetworkResponse.ApiError(profileResponse.body, profileResponse.code))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(profileResponse.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(profileResponse.error!!))
                }
            }
        }

    /**
     * Needs no auth value. The country id is passed as it is, and the city list comes back inside
     * Success.
     */
    suspend fun getAllCities(countryId: Int) =
        flow {
            emit(NetworkResponse.Loading)
            when (val profileResponse = retrofit.getAllCities(countryId)) {
                is NetworkResponse.Success -> {
                    val response = profileResponse.body
                    emit(NetworkResponse.Success(response))
                }
                is NetworkResponse.ApiError -> {
                    if (profileResponse.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, profileResponse.code))
                    }else {
                        emit(NetworkResponse.ApiError(profileResponse.body, profileResponse.code))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(profileResponse.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(profileResponse.error!!))
                }
            }
        }

    /**
     * Takes no arguments. Every collection fetches the country list again, and nothing is cached
     * here.
     */
    suspend fun getAllCountries() =
        flow {
            emit(NetworkResponse.Loading)
            when (val profileResponse = retrofit.getAllCountries()) {
                is NetworkResponse.Success -> {
                    val response = profileResponse.body
                    emit(NetworkResponse.Success(response))
                }
                is NetworkResponse.ApiError -> {
                    if (profileResponse.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, profileResponse.code))
                    }else {
                        emit(NetworkResponse.ApiError(profileResponse.body, profileResponse.code))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(profileResponse.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(profileResponse.error!!))
                }
            }
        }

    /**
     * Updates the profile without a picture by passing the request's fields to updateProfile as
     * separate arguments, in the same order as the local values below.
     */
    suspend fun updateClientInfo(clientUpdateInfoRequest: ClientUpdateInfoRequest) =
        flow {
            emit(NetworkResponse.Loading)

            // The fields are read inside the flow, so their values are taken when collection
            // starts, not when this method is called.
            val auth = clientUpdateInfoRequest.auth
            val fullname = clientUpdateInfoRequest.fullname
            val phonecode = clientUpdateInfoRequest.phonecode
            val phone = clientUpdateInfoRequest.phone
            val city_id = clientUpdateInfoRequest.city_id

            when (val profileResponse = retrofit.updateProfile(
                auth,
                fullname,
                phonecode,
                phone,
                city_id
            )) {
                is NetworkResponse.Success -> {
                    val response = profileResponse.body
                    emit(NetworkResponse.Success(response))
                }

                is NetworkResponse.ApiError -> {
                    if (profileResponse.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, profileResponse.code))
                    }else {
                        emit(NetworkResponse.ApiError(profileResponse.body, profileResponse.code))
                    }
                }

                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(profileResponse.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(profileResponse.error!!))
                }
            }
        }

    /**
     * Same update as updateClientInfo, but clientImage is also sent as a multipart part through
     * updateProfileWithImage.
     */
    suspend fun updateClientInfoWithImage(clientUpdateInfoRequest: ClientUpdateInfoRequest) =
        flow {
            emit(NetworkResponse.Loading)

            val auth = clientUpdateInfoRequest.auth
            val fullname = clientUpdateInfoRequest.fullname
            val phonecode = clientUpdateInfoRequest.phonecode
            val phone = clientUpdateInfoRequest.phone
            val city_id = clientUpdateInfoRequest.city_id
            // clientImage is read as a file path, and the part gets the form field name image. It
            // is built when the flow is collected, so the File object is created at that moment.
            val clientImage = convertToMultipart("image", clientUpdateInfoRequest.clientImage)
            when (val profileResponse = retrofit.updateProfileWithImage(
                auth,
                fullname,
                phonecode,
                phone,
                city_id,
                clientImage
            )) {
                is NetworkResponse.Success -> {
                    val response = profileResponse.body
                    emit(NetworkResponse.Success(response))
                }

                is NetworkResponse.ApiError -> {
                    if (profileResponse.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, profileResponse.code))
                    }else {
                        emit(NetworkResponse.ApiError(profileResponse.body, profileResponse.code))
                    }
                }

                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(profileResponse.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(profileResponse.error!!))
                }
            }
        }

    /**
     * Fetches the wallet for the given auth value and emits Loading followed by the mapped result.
     */
    suspend fun getUserWallet(auth: String) =
        flow {
            emit(NetworkResponse.Loading)
            when (val profileResponse = retrofit.getWallet(auth)) {
                is NetworkResponse.Success -> {
                    val response = profileResponse.body
                    emit(NetworkResponse.Success(response))
                }
                is NetworkResponse.ApiError -> {
                    if (profileResponse.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, profileResponse.code))
                    }else {
                        emit(NetworkResponse.ApiError(profileResponse.body, profileResponse.code))
                    }
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(profileResponse.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(profileResponse.error!!))
                }
            }
        }

    /**
     * Charges the wallet. The amount and transaction id are strings passed on without parsing or
     * checks, so any format rules are left to the server.
     */
    suspend fun chargeWallet(
        auth: String,
        amount: String,
        transaction_id: String
    ) =
        flow {
            emit(NetworkResponse.Loading)
            // Here the result variable is named response, but the branch handling is the same as
            // in the other methods.
            when (val response = retrofit.chargeWallet(auth, amount, transaction_id)) {
                is NetworkResponse.Success -> {
                    val responseData = response.body
                    emit(NetworkResponse.Success(responseData))
                }
                is NetworkResponse.ApiError -> {
                    if (response.code == 500) {
                        val error = BaseResponse(500, message = "500 Internal Server Error")
                        emit(NetworkResponse.ApiError(error, response.code))
                    }else {
                        emit(NetworkResponse.ApiError(response.body, response.code))
                    }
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
     * Builds a form-data part whose field name is tag and whose file name is the last part of
     * imagePath. For example, tag image and path /storage/pics/a.jpg give field image with file
     * name a.jpg. The body is a ProgressRequestBody, so upload events go to this repository's
     * callbacks.
     */
    private fun convertToMultipart(tag: String, imagePath: String): MultipartBody.Part {
        val file = File(imagePath)
        val body = ProgressRequestBody((file), this)
        return MultipartBody.Part.createFormData(tag, file.getName(), (body))
    }

    /**
     * Its body is empty, so an upload error reported through this callback changes nothing here.
     * Errors reach collectors only through the NetworkResponse that updateProfileWithImage
     * returns.
     */
    override fun onError() {
    }

    /**
     * Its body is empty, so the end of an upload is not reported to collectors. They see it only
     * through the emitted result.
     */
    override fun onFinish() {
    }

    /**
     * Any percentage passed here is dropped, and no progress value is emitted from the flow. To
     * show progress, it would have to be passed on from here.
     */
    override fun onProgressUpdate(percentage: Int) {
    }

}
