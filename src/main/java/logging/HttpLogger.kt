/*
 * Sends each OkHttp logging line to Logcat at debug level under the given tag.
 */
package logging

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger(private val tag: String) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d(tag, message)
    }
}
