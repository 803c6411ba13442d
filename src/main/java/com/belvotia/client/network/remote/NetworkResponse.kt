package com.belvotia.client.network.remote

import java.io.IOException

/**
 * The outcome of one API call: T is the body of a 2xx answer, U the body of an error answer.
 * Loading is what a flow emits before the call runs; the other four come from the call itself
 * (see NetworkResponseAdapterFactory).
 */
sealed class NetworkResponse<out T : Any, out U : Any> {

    /**
     * Nothing in both type places plus the out variance let this single object stand for any
     * NetworkResponse<T, U>, with nothing to build per call.
     */
    object Loading : NetworkResponse<Nothing, Nothing>()

    /** A 2xx answer with its parsed body. */
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    /** A non-2xx answer; body is the server's error body, code the HTTP status. */
    data class ApiError<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()

    /** The server could not be reached or the connection broke. */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /** Anything else, e.g. an answer whose body could not be read as the expected type. */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
