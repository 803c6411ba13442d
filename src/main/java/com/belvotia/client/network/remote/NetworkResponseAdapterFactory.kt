package com.belvotia.client.network.remote

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Lets a suspend API fun return NetworkResponse<Body, ErrorBody>: Retrofit asks for a
 * Call<NetworkResponse<Body, ErrorBody>>, which this factory serves with a NetworkResponseCall.
 * Other return types are left to the next factory.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Retrofit sees a suspend fun returning X as Call<X>; anything other than a parameterized
        // Call is left to the next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // Type arguments are erased at runtime; the real body and error types travel as
        // successType and errorType.
        return NetworkResponseAdapter<Any, Any>(successType, errorType, annotations, retrofit)
    }
}
