package com.belvotia.client.network.remote

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads the raw body itself, so a body that cannot be parsed is told apart from a connection
 * failure: the first is an UnknownError, only the second a NetworkError.
 */
class NetworkResponseAdapter<S : Any, E : Any>(
    successType: Type,
    errorType: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
) : CallAdapter<ResponseBody, Call<NetworkResponse<S, E>>> {

    /**
     * Both converters are looked up once, when Retrofit builds the adapter for a method, then
     * reused for every call.
     */
    private val successConverter: Converter<ResponseBody, S> =
        retrofit.responseBodyConverter(successType, annotations)

    private val errorConverter: Converter<ResponseBody, E> =
        retrofit.responseBodyConverter(errorType, annotations)

    /**
     * Retrofit passes the raw body through unparsed; NetworkResponseCall parses it with the
     * converters above.
     */
    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, successConverter, errorConverter)
}
