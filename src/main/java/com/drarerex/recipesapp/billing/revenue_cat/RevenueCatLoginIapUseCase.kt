/*
 * Logs the purchase backend in as the signed-in user. It reads a JWT from the default shared
 * preferences and takes the id from its payload, falling back to an anonymous login.
 */
package com.drarerex.recipesapp.billing.revenue_cat

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.network.response.UserResponse
import app.billing.IapRepository
import app.billing.LoginIapUseCase
import persistence.KeyValuePersistentData
import java.nio.charset.Charset
import java.util.Base64

class RevenueCatLoginIapUseCase(
    private val iapRepository: IapRepository,
    private val context: KeyValuePersistentData
): LoginIapUseCase {

    override suspend fun invoke() {

        //Obtener el id de usuario para hacer login en revenuecat
        val preferences = PreferenceManager.getDefaultSharedPreferences(context.appContext)
        val jwtToken = preferences.getString(".jwtToken", "")
        var parts = jwtToken?.split(".") ?: listOf()

        // Decodes the second segment as Base64URL JSON. A missing segment, bad encoding or a
        // payload that cannot be parsed throws, and the result is null.
        val userId = try {
            val charset = Charset.forName("UTF-8")
            val payload = String(Base64.getUrlDecoder().decode(parts[1].toByteArray(charset)), charset)
            val type = object : TypeToken<UserResponse>() {}.type
            Gson().fromJson<UserResponse>(payload, type).id
        } catch (e: Exception) {
            null
        }

        // An empty token or a missing id leads to an anonymous login.
        if (jwtToken.isNullOrBlank() || userId == null) {
            iapRepository.logInAnonymously()
        } else {
            iapRepository.logIn(userId)
        }
    }
}
