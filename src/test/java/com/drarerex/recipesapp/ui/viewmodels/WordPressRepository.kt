package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import app.analytics.AnalyticsClient
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.deserializers.NutritionInfoDeserializer
import com.drarerex.recipesapp.network.interceptor.AuthInterceptor
import com.drarerex.recipesapp.network.response.Ingredient
import com.drarerex.recipesapp.network.response.ImageDataDeserializer
import com.drarerex.recipesapp.network.response.NutritionInfo
import com.drarerex.recipesapp.network.response.UserRatings
import com.drarerex.recipesapp.network.response.UserRatingsDeserializer
import com.drarerex.recipesapp.network.retrofitapis.RecipeToBasketApi
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi
import com.drarerex.recipesapp.network.retrofitapis.formatBaseUrl
import com.drarerex.recipesapp.network.services.RecipeServiceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import persistence.KeyValuePersistentData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.servers.WordPressServer

/** The recipes repository on the WordPress replacement, wired as AppComponent wires it. */
fun wordPressRepository(context: Context, store: KeyValuePersistentData, wp: WordPressServer): RecipesRepositoryImpl {
    store.put(".baseUrl", wp.baseUrl)
    lateinit var api: RecipesApi
    val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor({ api }, store)).build()
    val gson = GsonBuilder()
        .registerTypeAdapter(NutritionInfo::class.java, NutritionInfoDeserializer())
        .registerTypeAdapter(Ingredient::class.java, ImageDataDeserializer())
        .registerTypeAdapter(UserRatings::class.java, UserRatingsDeserializer())
        .create()
    val retrofit = Retrofit.Builder().baseUrl(formatBaseUrl(wp.baseUrl)).client(client)
        .addConverterFactory(GsonConverterFactory.create(gson)).build()
    api = retrofit.create(RecipesApi::class.java)
    val service = RecipeServiceImpl(api, retrofit.create(RecipeToBasketApi::class.java), store)
    return RecipesRepositoryImpl(service, store, AnalyticsClient(FirebaseAnalytics.getInstance(context)))
}
