/*
 * Replaces any User-Agent header on every request with one built from the configured prefix, a
 * fixed app identifier and the device's SDK level.
 */
package com.drarerex.recipesapp.network.interceptor

import android.os.Build
import com.drarerex.recipesapp.data.CurrentConfig
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    private fun getUserAgent(): String {
        val wooprefix = CurrentConfig.config.userAgentPrefix
        // For example, the prefix "demo" on SDK 34 gives demo-recipes/1010027 (Android; 34).
        return  "$wooprefix-recipes/1010027 (Android; ${Build.VERSION.SDK_INT}" + ")"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val modifiedRequest = chain.request().newBuilder()
            .removeHeader("User-Agent") // remove default if exists
            .addHeader("User-Agent", getUserAgent())
            .build()

        return chain.proceed(modifiedRequest)
    }
}
