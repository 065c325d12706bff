// Stand-in for com.haroldadmin:NetworkResponseAdapter (NetworkResponseAdapterFactory, not served here): only the members AllaRoService and its callers use.
package com.haroldadmin.cnradapter

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Serves Retrofit functions declared `suspend fun x(...): NetworkResponse<A, B>` (Retrofit hands them in as
 * `Call<NetworkResponse<A, B>>`) and `fun x(...): Call<NetworkResponse<A, B>>`.
 * The adapted call asks Retrofit for the raw (buffered) body and parses it itself, so that a body it cannot
 * convert is told apart from a failed connection.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val wrapped = getParameterUpperBound(0, returnType)
        if (getRawType(wrapped) != NetworkResponse::class.java) return null
        require(wrapped is ParameterizedType) {
            "NetworkResponse must be parameterized as NetworkResponse<SuccessBody, ErrorBody>"
        }
        val successType = getParameterUpperBound(0, wrapped)
        val errorType = getParameterUpperBound(1, wrapped)
        val successConverter = retrofit.responseBodyConverter<Any>(successType, annotations)
        val errorConverter = retrofit.responseBodyConverter<Any>(errorType, annotations)
        return NetworkResponseCallAdapter(successConverter, errorConverter)
    }
}

private class NetworkResponseCallAdapter<S : Any, E : Any>(
    private val successConverter: Converter<ResponseBody, S>,
    private val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<ResponseBody, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, successConverter, errorConverter)
}

/** Wraps a Call of the raw body; always delivers a successful Response holding a NetworkResponse. */
private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<ResponseBody>,
    private val successConverter: Converter<ResponseBody, S>,
    private val errorConverter: Converter<ResponseBody, E>,
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(fromFailure(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        check(!delegate.isExecuted) { "Already executed." }
        val result = try {
            toNetworkResponse(delegate.execute())
        } catch (e: Exception) {
            fromFailure(e)
        }
        return Response.success(result)
    }

    override fun clone(): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(delegate.clone(), successConverter, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    private fun toNetworkResponse(response: Response<ResponseBody>): NetworkResponse<S, E> {
        if (!response.isSuccessful) {
            return NetworkResponse.ServerError(parseErrorBody(response.errorBody()), HttpException(response))
        }
        // Retrofit gives a 204 or 205 answer no body, so this stub returns UnknownError even when
        // S is Unit. The library returns Success(Unit) in that case.
        val raw = response.body()
            ?: return NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()} answer has no body"))
        return try {
            val body = successConverter.convert(raw)
            if (body != null) {
                NetworkResponse.Success(body)
            } else {
                NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()} body converted to null"))
            }
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
    }

    /** The error body parsed into E, or null when it is missing, empty or not parseable. */
    private fun parseErrorBody(errorBody: ResponseBody?): E? {
        if (errorBody == null) return null
        return errorBody.use {
            if (it.contentLength() == 0L) {
                null
            } else {
                try {
                    errorConverter.convert(it)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    private fun fromFailure(t: Throwable): NetworkResponse<S, E> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
}
