/*
 * Assembles the app's object graph by hand: each Provider field wraps a ProviderFactory whose
 * numeric id picks a branch in get(), and DoubleCheck caches the first result so each of those
 * objects is built once per component. The HTTP client, Retrofit and the two API interfaces form a
 * loop: the client's auth interceptor needs RecipesApi, which needs Retrofit, which needs the
 * client. The loop is broken by a DelegateFactory filled in during init and by handing the
 * interceptor a Provider rather than an instance. inject() pushes the client into the application,
 * and retainedComponentBuilder() hands this component on to the next scope.
 */
package app.hilt

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.ads.AppOpenAdManager
import app.billing.IapRepository
import app.billing.LoginIapUseCase
import app.purchases.IapRepositoryImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.drarerex.recipesapp.RecipeApp
import com.drarerex.recipesapp.billing.revenue_cat.RevenueCatLoginIapUseCase
import com.drarerex.recipesapp.data.deserializers.NutritionInfoDeserializer
import com.drarerex.recipesapp.network.interceptor.AuthInterceptor
import com.drarerex.recipesapp.network.interceptor.UserAgentInterceptor
import com.drarerex.recipesapp.network.response.ImageDataDeserializer
import com.drarerex.recipesapp.network.response.Ingredient
import com.drarerex.recipesapp.network.response.NutritionInfo
import com.drarerex.recipesapp.network.response.UserRatings
import com.drarerex.recipesapp.network.response.UserRatingsDeserializer
import com.drarerex.recipesapp.network.retrofitapis.RecipeToBasketApi
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi
import com.drarerex.recipesapp.network.retrofitapis.formatBaseUrl
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import persistence.KeyValuePersistentData

class AppComponent(
    @JvmField val contextModule: ApplicationContextModule
) : ApplicationComponentBase() {
    val component: AppComponent = this
    /**
     * Created empty so that the Retrofit and RecipesApi providers declared next can refer to it
     * before it has a delegate; resolving it before the init block runs would fail.
     */
    val okHttpClientProvider = DelegateFactory<OkHttpClient>()
    /**
     * Id 2 builds Retrofit over the client; id 1 and id 5 both call create() on this one cached
     * Retrofit, so both APIs share its base URL and converters.
     */
    val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(ProviderFactory(this, 2))
    @JvmField val recipesApiProvider: Provider<RecipesApi> = DoubleCheck.provider(ProviderFactory(this, 1))

    init {
        // The client depends on the API provider, which itself needs the client, so it is wired late
        DelegateFactory.setDelegate(okHttpClientProvider, DoubleCheck.provider(ProviderFactory<OkHttpClient>(this, 0)))
    }

    /**
     * Ids 3 to 8, with no 7, are outside the loop and are plain cached providers; factories read
     * other component fields only inside get(), so nothing may be resolved until construction
     * finishes.
     */
    @JvmField val iapRepositoryProvider: Provider<IapRepository> = DoubleCheck.provider(ProviderFactory(this, 3))
    @JvmField val firebaseAnalyticsProvider: Provider<FirebaseAnalytics> = DoubleCheck.provider(ProviderFactory(this, 4))
    @JvmField val recipeToBasketApiProvider: Provider<RecipeToBasketApi> = DoubleCheck.provider(ProviderFactory(this, 5))
    @JvmField val loginIapUseCaseProvider: Provider<LoginIapUseCase> = DoubleCheck.provider(ProviderFactory(this, 6))
    @JvmField val appOpenAdManagerProvider: Provider<AppOpenAdManager> = DoubleCheck.provider(ProviderFactory(this, 8))

    override fun inject(app: RecipeApp) {
        // Resolving the client here does not build Retrofit yet, because the auth interceptor only
        // keeps the RecipesApi provider.
        app.okHttpClient = okHttpClientProvider.get()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return RetainedComponentBuilder(component)
    }

    /**
     * A new key-value store per call; it is not cached, unlike the providers.
     */
    fun appContextProvider(): KeyValuePersistentData {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
        // Throws if the context module yields null, so the store is never built over a null
        // context.
        Preconditions.checkNotNullFromProvides(context)
        return KeyValuePersistentData(context)
    }

    /**
     * Builds one kind of object per providerId; caching lives only in the DoubleCheck wrappers, so
     * get() on a bare factory creates a new object on every call.
     */
    class ProviderFactory<T>(val component: AppComponent, val providerId: Int) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (providerId) {
                0 -> {
                    // Takes the RecipesApi provider, not the API itself, so creating the client
                    // does not need Retrofit to exist yet.
                    val authInterceptor = AuthInterceptor(component.recipesApiProvider, component.appContextProvider())
                    val userAgentInterceptor = UserAgentInterceptor()
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)
                    // Interceptors run in the order added: the user agent one first, then auth.
                    val builder = OkHttpClient.Builder().addInterceptor(userAgentInterceptor)
                        .addInterceptor(authInterceptor)
                    val unit = TimeUnit.SECONDS
                    // Read, connect and write each get a 230 second limit.
                    val client = builder.readTimeout(230L, unit).connectTimeout(230L, unit)
                        .writeTimeout(230L, unit).build()
                    Preconditions.checkNotNullFromProvides(client)
                    return client as T
                }
                1 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(RecipesApi::class.java) as T
                }
                2 -> {
                    val client = component.okHttpClientProvider.get()
                    val keyValuePersistentData = component.appContextProvider()
                    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(keyValuePersistentData.context)
                    val defaultBaseUrl = "https://api.example/"
                    // The base URL comes from the default shared preferences under ".baseUrl"; an
                    // absent key or a stored null falls back to the default.
                    val baseUrl = preferences.getString(".baseUrl", defaultBaseUrl) ?: defaultBaseUrl
                    val builder = Retrofit.Builder().baseUrl(formatBaseUrl(baseUrl))
                        .client(client)
                    val gsonBuilder = GsonBuilder()
                    // Gson uses these deserializers for the three response types instead of its
                    // reflective field mapping.
                    gsonBuilder.registerTypeAdapter(NutritionInfo::class.java, NutritionInfoDeserializer())
                    gsonBuilder.registerTypeAdapter(Ingredient::class.java, ImageDataDeserializer())
                    gsonBuilder.registerTypeAdapter(UserRatings::class.java, UserRatingsDeserializer())
                    val retrofit = builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())).build()
                    return retrofit as T
                }
                3 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    return IapRepositoryImpl(context) as T
                }
                4 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    return FirebaseAnalytics.getInstance(context) as T
                }
                5 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(RecipeToBasketApi::class.java) as T
                }
                6 -> {
                    // Shares the cached IapRepository with everyone else but gets its own new
                    // key-value store.
                    val iapRepository = component.iapRepositoryProvider.get()
                    val keyValuePersistentData = component.appContextProvider()
                    return RevenueCatLoginIapUseCase(iapRepository, keyValuePersistentData) as T
                }
                // Id 8 has no dependencies; any id not listed in these branches throws an
                // AssertionError carrying that id.
                8 -> return AppOpenAdManager() as T
                else -> throw AssertionError(providerId)
            }
        }
    }
}
