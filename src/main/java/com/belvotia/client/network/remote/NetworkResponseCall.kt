package com.belvotia.client.network.remote

import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Wraps the raw call and always answers with a successful Response holding a NetworkResponse, so
 * an awaiting suspend fun never throws for a failed request:
 * - 2xx with a body: Success with the body parsed as S; without a body: UnknownError.
 * - non-2xx: ApiError with the error body parsed as E and the status code, or UnknownError when
 *   there is no error body or it cannot be parsed.
 * - IOException (no connection, timeout, cancel): NetworkError; any other failure: UnknownError.
 */
internal class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<ResponseBody>,
    private val successConverter: Converter<ResponseBody, S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Always reports a successful Response, so the suspend fun returns the
                // NetworkResponse instead of throwing.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Failures go to onResponse too, wrapped, so callback.onFailure is never called.
                callback.onResponse(this@NetworkResponseCall, Response.success(failure(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        val result = try {
            toNetworkResponse(delegate.execute())
        } catch (t: Throwable) {
            failure(t)
        }
        return Response.success(result)
    }

    private fun toNetworkResponse(response: Response<ResponseBody>): NetworkResponse<S, E> {
        if (response.isSuccessful) {
            val body = response.body()
            return try {
                when {
                    // contentLength() is -1 when the length is unknown, so such a body still goes
                    // to the converter; only an explicit 0 counts as empty.
                    body == null || body.contentLength() == 0L -> {
                        // Closed so the empty body still releases its connection.
                        body?.close()
                        NetworkResponse.UnknownError(
                            IllegalStateException("Empty body in answer ${response.code()}")
                        )
                    }
                    else -> body.use { NetworkResponse.Success(successConverter.convert(it)!!) }
                }
            } catch (e: Exception) {
                // Also catches a null from the converter: the !! above throws
                // NullPointerException.
                NetworkResponse.UnknownError(e)
            }
        }
        // Reached only for non-2xx answers, because every path of the branch above returns.
        val errorBody = response.errorBody()
            ?: return NetworkResponse.UnknownError(IllegalStateException("No error body in answer ${response.code()}"))
        return try {
            // use closes the error body even when parsing throws.
            val parsed = errorBody.use { errorConverter.convert(it) }
            if (parsed != null) NetworkResponse.ApiError(parsed, response.code())
            else NetworkResponse.UnknownError(IllegalStateException("Empty error body in answer ${response.code()}"))
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
    }

    private fun failure(t: Throwable): NetworkResponse<S, E> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

    override fun clone(): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(delegate.clone(), successConverter, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
