// Stand-in for com.haroldadmin:NetworkResponseAdapter (NetworkResponse, not served here): only the members AllaRoService and its callers use.
package com.haroldadmin.cnradapter

import java.io.IOException

/**
 * Outcome of a Retrofit call made through [NetworkResponseAdapterFactory]; the call itself never throws.
 * S is the parsed body of a 2xx answer, E the parsed error body of any other answer.
 */
sealed interface NetworkResponse<S : Any, E : Any> {

    /** 2xx answer whose body was parsed into [body]. */
    class Success<S : Any, E : Any>(val body: S) : NetworkResponse<S, E>

    /**
     * Non-2xx answer. [body] is the error body parsed into E (null when it was empty or could not be parsed);
     * [error] describes the HTTP status (a retrofit2.HttpException), so `.error?.message` reads even when E is
     * star-projected.
     */
    class ServerError<S : Any, E : Any>(val body: E?, val error: Throwable?) : NetworkResponse<S, E>

    /** The request or the reading of the answer failed on the connection. */
    class NetworkError<S : Any, E : Any>(val error: IOException) : NetworkResponse<S, E>

    /** Anything else, e.g. a 2xx body that could not be converted into S. */
    class UnknownError<S : Any, E : Any>(val error: Throwable) : NetworkResponse<S, E>
}
