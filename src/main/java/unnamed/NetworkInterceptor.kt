/*
 * Interceptor contract: intercept receives a Chain exposing the current request and call, and
 * proceed passes a request on to obtain an InterceptedResponse.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Request

interface NetworkInterceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): InterceptedResponse

    interface Chain {
        fun request(): Request

        @Throws(IOException::class)
        fun proceed(request: Request): InterceptedResponse

        fun call(): Call
    }

    companion object
}
