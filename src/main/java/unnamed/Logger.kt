/*
 * Forwards messages to android.util.Log at debug, info, verbose or error level, under a fixed tag
 * unless one is given.
 */
package unnamed

import android.util.Log

/**
 * The app's log: one android.util.Log wrapper under the call forms the code uses.
 */
object Logger {
    private const val TAG = "BibleApp"

    @JvmStatic
    fun log(msg: String?) = log(TAG, msg)

    @JvmStatic
    fun log(tag: String, msg: String?) {
        // A null message is written as the text "null".
        Log.d(tag, msg ?: "null")
    }

    /**
     * debug is the same as log: both write at debug level.
     */
    @JvmStatic
    fun debug(msg: String?) = log(TAG, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = log(tag, msg)

    @JvmStatic
    fun info(msg: String?) = info(TAG, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun verbose(msg: String?) {
        Log.v(TAG, msg ?: "null")
    }

    @JvmStatic
    fun error(msg: String?) = error(TAG, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }

    @JvmStatic
    fun printError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
