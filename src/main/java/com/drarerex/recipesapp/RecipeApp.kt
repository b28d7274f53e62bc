package com.drarerex.recipesapp

import android.app.Application

import androidx.preference.PreferenceManager

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.google.android.gms.ads.MobileAds
import com.drarerex.recipesapp.data.CurrentConfig
import app.hilt.HiltApplicationBase

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import okhttp3.OkHttpClient

import persistence.KeyValuePersistentData

/* Initialized once as the application begins */
@HiltAndroidApp
class RecipeApp : HiltApplicationBase(), ImageLoaderFactory {
    companion object {
        const val DEFAULT_VERSION : Int = 0
    }
    // OkHttp client used for Coil image loading
    @Inject
    lateinit var okHttpClient : OkHttpClient 

    override fun newImageLoader(): ImageLoader {
        // Built and rebuilt so Coil's defaults are kept while image requests go through the
        // injected OkHttp client.
        return ImageLoader.Builder(applicationContext)
            .build()
            .newBuilder()
            .callFactory(okHttpClient)
            .build()
    }

    override fun onCreate() {
        super.onCreate()                                                                            // Run the Hilt code
        // Must run before the base URL lookup below, which reads from the loaded config.
        CurrentConfig.getConfig(applicationContext)                                                 // Get the config variables for the current env
        val keyValueStore = KeyValuePersistentData(applicationContext)
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val storedBaseUrl = keyValueStore.get<String>(prefs, ".baseUrl", "")
        // Only a missing or blank URL is replaced, so a value already stored survives app
        // restarts.
        if(storedBaseUrl == null || storedBaseUrl.isBlank()) {                                      // Populate the base URL if none is stored
            keyValueStore.put(".baseUrl", CurrentConfig.config.baseURL)
        }

        // Initialize Google Mobile Ads SDK
        if(CurrentConfig.hasAds()) {
            MobileAds.initialize(this) {}
        }
    }
}
