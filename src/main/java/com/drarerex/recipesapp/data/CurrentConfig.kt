/*
 * Reads config.json from the app assets and keeps the parsed Config in a process-wide singleton.
 * getConfig must run before config or hasAds is used, because config is lateinit and throws until
 * it is assigned. hasAds combines that config with the current user's entitlements.
 */
package com.drarerex.recipesapp.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.data.cache.CurrentUser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter

object CurrentConfig {
    lateinit var config: Config

    fun getConfig(context: Context) {
        lateinit var jsonString: String
        try {
            val input = context.getAssets().open("config.json")
            jsonString = BufferedReader(InputStreamReader(input, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use {
                it.readText()
            }
        } catch (e: IOException) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            val stackTrace = sw.toString()
            Log.d("", stackTrace)
        }

        val configType = object : TypeToken<Config>() {}.type
        val gson = Gson()
        config = gson.fromJson(jsonString, configType)
    }

    fun hasAds(): Boolean {
        // Only an explicit true counts, so a missing key or false leaves ads on.
        val noAdsEntitlement = CurrentUser.entitlements["noAds"] == true
        // Ads show only when an AdMob appId is set and not blank, and the user lacks noAds.
        return !(config.content.ads?.googleAdMob?.appId ?: "").isBlank()
                && !noAdsEntitlement
    }

    val authKey: String
        get() {
            return ""
        }
}
