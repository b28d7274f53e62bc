/*
 * Adds a bearer token from default shared preferences to each request and checks the error code of
 * failed responses. Code 14 runs a blocking token refresh through the lazily supplied API, stores
 * the new token and repeats the request once with it. Code 50 clears the stored token. Other
 * failures, and bodies that cannot be parsed, are returned unchanged.
 */
package com.drarerex.recipesapp.network.interceptor

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.network.response.ApiErrorResponse
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi
import persistence.KeyValuePersistentData
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Provider

class AuthInterceptor(
    private val api: Provider<RecipesApi>,
    private val keyValuePersistentData: KeyValuePersistentData
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(keyValuePersistentData.context)
        // If no token is stored, this is an empty string and the header becomes "Bearer " with
        // nothing after it.
        val token = sharedPreferences.getString(".jwtToken", "")
        val requestWithHeaders = request.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        var response = chain.proceed(requestWithHeaders)
        if (!response.isSuccessful) {
            // peekBody reads at most 4096 bytes without consuming the body, so the caller can
            // still read the original response when no retry happens.
            val errorMessage = response.peekBody(4096).byteString().utf8()
            val type: Type = object : TypeToken<ApiErrorResponse>() {}.type
            try {
                val errorResponse = Gson().fromJson<ApiErrorResponse>(
                    errorMessage, type
                )
                if (errorResponse.data.errorCode == 14) {
                    // the token refresh call suspends, so the interceptor thread waits for it
                    val newToken = runBlocking {
                        // If data or token is null, newToken is null and the original failed
                        // response is kept.
                        api.get().refreshToken(jwt = token ?: "").data?.token
                    }
                    if (newToken != null) {
                        keyValuePersistentData.put(".jwtToken", newToken)
                        // The failed response is closed before the retry so that its body is not
                        // left open when it is replaced.
                        response.close()
                        response = chain.proceed(requestWithHeaders.newBuilder()
                            .header("Authorization", "Bearer $newToken")
                            .build()) ?: response
                    }
                } else if (errorResponse.data.errorCode == 50) {
                    // Clearing the value means later requests send an empty bearer token.
                    keyValuePersistentData.put(".jwtToken", "")
                }
            } catch (e: RuntimeException) {
                // an unreadable error body or a refused refresh leaves the response unchanged;
                // a failed retry (an IOException) reaches the caller
            }
        }
        return response
    }
}
