/*
 * Callbacks for an okhttp Call: a failure with an IOException, or an intercepted response.
 */
package unnamed

import java.io.IOException
import okhttp3.Call

interface CallCallback {
    fun onFailure(call: Call, e: IOException?)

    @Throws(IOException::class)
    fun onResponse(call: Call?, response: InterceptedResponse?)
}
