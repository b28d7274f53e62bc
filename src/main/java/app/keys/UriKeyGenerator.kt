/*
 * Makes a cache key from a Uri. android.resource URIs get the current night-mode bits appended, so
 * light and dark themes get separate keys; other URIs use their string form alone.
 */
package app.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.Options

internal class UriKeyGenerator : KeyGenerator {

    override fun generateKey(data: Any, options: Options): String {

        val uri = data as Uri

        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val id = uri.toString()
            val configuration = options.context.resources.configuration
            val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            "$id-$nightMode"

        } else {
            uri.toString()
        }
    }
}
