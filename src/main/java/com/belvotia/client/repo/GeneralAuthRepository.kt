/*
 * Wraps seven ServiceApi calls for countries, cities, registration, code verification and login in
 * cold Flows that emit Loading first and then one outcome. Each method calls the injected API once
 * per collection, matches the NetworkResponse subtype it returns and re-emits an equivalent value
 * typed for that method's flow. An ApiError with code 500 has its body replaced by a BaseResponse
 * built here, so callers see a fixed message instead of whatever the server sent. Nothing runs
 * until a flow is collected, and collecting the same flow again sends the request again.
 */
package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.general.CitiesResponse
import com.belvotia.client.models.general.CountryResponse
import com.belvotia.client.models.user.UserResponse
import com.belvotia.client.models.user.requests.ClientRegisterRequest
import com.belvotia.client.models.user.requests.LoginRequest
import com.belvotia.client.models.user.requests.VerifyCodeRequest
import com.belvotia.client.models.user.requests.VerifyLoginRequest
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only the constructor-injected ServiceApi and no mutable state, so its methods do not
 * depend on one another or on call order.
 */
class GeneralAuthRepository  @Inject constructor(
    private val retrofit : ServiceApi
) {

   /**
    * The country-list flow is the pattern the other six methods repeat: a collector gets Loading,
    * then exactly one of Success, ApiError, NetworkError or UnknownError.
    */
   suspend fun getAllCountries(): Flow<NetworkResponse<CountryResponse, BaseResponse>> = flow {
        // Emitted before the request starts so a collector can show progress. It is sent even when
        // the call later fails, so every collector sees two values.
        emit(NetworkResponse.Loading)

        // The API result is bound to a local so its subtype-specific fields (body, code, error)
        // can be read in each branch.
        when (val response = retrofit.getAllCountries()) {

            is NetworkResponse.Success -> {
                // A new Success is built from the body so the emitted value carries this flow's
                // declared type parameters.
                emit(NetworkResponse.Success(response.body))
            }

            is NetworkResponse.ApiError -> {
                // Only status 500 is rewritten. For a 500 the body gets code 500, the message "500
                // Internal Server Error", nulls in the two middle fields and false in both flags.
                // For a 404 the server's body and code pass through unchanged.
                if (response.code == 500)
                    // The original code is still passed as the second argument, so it stays 500
                    // alongside the substituted body.
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                500,
                                null,
                                null,
                            "500 Internal Server Error",
                                false, false
                            ), response.code
                        )
                    )
                else
                    emit(NetworkResponse.ApiError(response.body, response.code))
            }

            is NetworkResponse.NetworkError ->
                emit(NetworkResponse.NetworkError(response.error))

            is NetworkResponse.UnknownError ->
                emit(NetworkResponse.UnknownError(response.error!!))
        }
    }

    /**
     * Same Loading-then-result sequence and 500 substitution as the country lookup, with
     * UserResponse as the success body.
     */
    suspend fun clientRegister(clientRegisterRequest: ClientRegisterRequest): Flow<NetworkResponse<UserResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)

        // The registration request object goes to the API as given; no fields are checked or
        // changed here.
        when (val response = retrofit.clientRegister(clientRegisterRequest)) {

            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }

            is NetworkResponse.ApiError -> {
                // Non-500 API errors keep the server's body, so any validation messages it holds
                // reach the caller.
                if (response.code == 500)
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                500,
                                null,
                                null,
                                "500 Internal Server Error",
                                false,false
                            ), response.code
                        )
                    )
                else
                    emit(NetworkResponse.ApiError(response.body, response.code))
            }

            is NetworkResponse.NetworkError ->
                emit(NetworkResponse.NetworkError(response.error))

            is NetworkResponse.UnknownError ->
                emit(NetworkResponse.UnknownError(response.error!!))
        }
    }

    /**
     * The flow is typed with CitiesResponse on success. countryId is forwarded without range
     * checks, so a value such as 0 or a negative id reaches the API as is.
     */
    suspend fun getAllCities(countryId: Int): Flow<NetworkResponse<CitiesResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)

        // One request per collection, filtered by the given country id.
        when (val response = retrofit.getAllCities(countryId)) {

            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }

            is NetworkResponse.ApiError -> {
                if (response.code == 500)
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                500,
                                null,
                                null,
                                "500 Internal Server Error",
                                false,false
                            ), response.code
                        )
                    )
                else
                    emit(NetworkResponse.ApiError(response.body, response.code))
            }

            is NetworkResponse.NetworkError ->
                emit(NetworkResponse.NetworkError(response.error))

            is NetworkResponse.UnknownError ->
                emit(NetworkResponse.UnknownError(response.error!!))
        }
    }

   /**
    * Verifies a code using the request object and yields a UserResponse on success.
    */
   suspend fun verify(verifyCodeRequest: VerifyCodeRequest): Flow<NetworkResponse<UserResponse, BaseResponse>> = flow {
       emit(NetworkResponse.Loading)

       // The request is forwarded untouched, so any formatting of the code must happen before this
       // call.
       when (val response = retrofit.verify(verifyCodeRequest)) {

           is NetworkResponse.Success -> {
               emit(NetworkResponse.Success(response.body))
           }

           is NetworkResponse.ApiError -> {
               // The same 500 rewrite as above keeps error handling for verification consistent
               // with the other flows.
               if (response.code == 500)
                   emit(
                       NetworkResponse.ApiError(
                           BaseResponse(
                               500,
                               null,
                               null,
                               "500 Internal Server Error",
                               false,false
                           ), response.code
                       )
                   )
               else
                   emit(NetworkResponse.ApiError(response.body, response.code))
           }

           is NetworkResponse.NetworkError ->
               emit(NetworkResponse.NetworkError(response.error))

           is NetworkResponse.UnknownError ->
               emit(NetworkResponse.UnknownError(response.error!!))
       }
    }

   /**
    * Takes two separate strings and passes them positionally to the API. Swapping the arguments at
    * a call site would still compile because both are String.
    */
   suspend fun sendCode(phonecode: String, phone: String): Flow<NetworkResponse<UserResponse, BaseResponse>> = flow {
       emit(NetworkResponse.Loading)

       // No trimming or validation of either string is done before the call.
       when (val response = retrofit.sendCode(phonecode, phone)) {

           is NetworkResponse.Success -> {
               emit(NetworkResponse.Success(response.body))
           }

           is NetworkResponse.ApiError -> {
               if (response.code == 500)
                   emit(
                       NetworkResponse.ApiError(
                           BaseResponse(
                               500,
                               null,
                               null,
                               "500 Internal Server Error",
                               false,false
                           ), response.code
                       )
                   )
               else
                   emit(NetworkResponse.ApiError(response.body, response.code))
           }

           is NetworkResponse.NetworkError ->
               emit(NetworkResponse.NetworkError(response.error))

           is NetworkResponse.UnknownError ->
               emit(NetworkResponse.UnknownError(response.error!!))
       }
    }

   /**
    * Both the success and error types are BaseResponse here, so collectors must tell outcomes
    * apart by NetworkResponse subtype, not by body type.
    */
   suspend fun sendLoginCode(loginRequest: LoginRequest): Flow<NetworkResponse<BaseResponse, BaseResponse>> = flow {
       emit(NetworkResponse.Loading)

       when (val response = retrofit.sendLoginCode(loginRequest)) {

           is NetworkResponse.Success -> {
               // The body is re-emitted as is.
               emit(NetworkResponse.Success(response.body))
           }

           is NetworkResponse.ApiError -> {
               if (response.code == 500)
                   emit(
                       NetworkResponse.ApiError(
                           BaseResponse(
                               500,
                               null,
                               null,
                               "500 Internal Server Error",
                               false,false
                           ), response.code
                       )
                   )
               else
                   emit(NetworkResponse.ApiError(response.body, response.code))
           }

           is NetworkResponse.NetworkError ->
               emit(NetworkResponse.NetworkError(response.error))

           is NetworkResponse.UnknownError ->
               emit(NetworkResponse.UnknownError(response.error!!))
       }
    }

   /**
    * Completes the login step that follows sendLoginCode; on success it yields a UserResponse,
    * like registration and verify.
    */
   suspend fun verifyLogin(verifyLoginRequest: VerifyLoginRequest): Flow<NetworkResponse<UserResponse, BaseResponse>> =
       flow {
       emit(NetworkResponse.Loading)

       // The verification request is sent once per collection; collecting again resubmits it.
       when (val response = retrofit.verifyLogin(verifyLoginRequest)) {

           is NetworkResponse.Success -> {
               emit(NetworkResponse.Success(response.body))
           }

           is NetworkResponse.ApiError -> {
               // A 500 here produces the same fixed message as every other method, so a UI cannot
               // tell which step failed from the body alone.
               if (response.code == 500)
                   emit(
                       NetworkResponse.ApiError(
                           BaseResponse(
                               500,
                               null,
                               null,
                               "500 Internal Server Error",
                               false,false
                           ), response.code
                       )
                   )
               else
                   emit(NetworkResponse.ApiError(response.body, response.code))
           }

           is NetworkResponse.NetworkError ->
               emit(NetworkResponse.NetworkError(response.error))

           is NetworkResponse.UnknownError ->
               emit(NetworkResponse.UnknownError(response.error!!))
       }
    }

}
