package app.recipes

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsClient
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.network.response.RecipesResponseListItem
import com.drarerex.recipesapp.network.interceptor.AuthInterceptor
import com.drarerex.recipesapp.network.response.SignUpResponse
import com.drarerex.recipesapp.network.response.TokenAPIResponse
import com.drarerex.recipesapp.network.response.TokenData
import com.drarerex.recipesapp.network.response.WPRecipe
import com.drarerex.recipesapp.network.retrofitapis.RecipeToBasketApi
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi
import com.drarerex.recipesapp.network.services.RecipeServiceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import persistence.KeyValuePersistentData
import usecases.user.SignUpUseCaseImpl

/** What the recipes repository and the auth interceptor send to the WordPress API, seen at the Retrofit interface. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeRequestsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = KeyValuePersistentData(context)
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecipesApi::class.java)) { _, method, args ->
        calls += method.name to args.dropLast(1)
        when (method.name) {
            "searchRecipes" -> listOf(3L, 7L).map { RecipesResponseListItem(link = "l$it", recipe = WPRecipe(id = it, memberpress = null)) }
            "signup" -> SignUpResponse(success = true, token = "new-token")
            "refreshToken" -> TokenAPIResponse(true, TokenData(token = "new-token"))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as RecipesApi

    private fun repository(): RecipesRepositoryImpl {
        val service = RecipeServiceImpl(api, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecipeToBasketApi::class.java)) { _, _, _ -> null } as RecipeToBasketApi, store)
        return RecipesRepositoryImpl(service, store, AnalyticsClient(FirebaseAnalytics.getInstance(context)))
    }

    @Test
    fun searchUrlCarriesSearchFiltersIncludeAndExcludeFromTheBaseUrlSetting() = runBlocking {
        store.put(".baseUrl", "recipes.test")
        val repository = repository()

        val carousel = RecipesNonPagedFetcher(repository).fetchRecipes(ids = listOf("7", "3"))
        repository.searchRecipes("pasta soup", mapOf("wprm_course" to listOf(3L, 7L), null to listOf(9L)), excludeIds = listOf("5"))

        assertEquals(listOf(7L, 3L), carousel.map { it.id })
        assertEquals(
            listOf(
                "https://recipes.test/wp-json/wp/v2/wprm_recipe?&include%5B%5D=7&include%5B%5D=3&page=1&per_page=100",
                "https://recipes.test/wp-json/wp/v2/wprm_recipe?search=pasta+soup&wprm_course%5B%5D=3&wprm_course%5B%5D=7&exclude%5B%5D=5&page=1&per_page=100"
            ),
            calls.map { it.second.single() }
        )
    }

    @Test
    fun signUpSendsEmailPasswordAndNameInTheirPlacesAndKeepsTheToken() = runBlocking {
        SignUpUseCaseImpl(repository(), store)("ann@example.org", "secret-pw", "Ann")

        assertEquals("signup" to listOf("", "ann@example.org", "secret-pw", "Ann"), calls.single())
        assertEquals("new-token", store.get(PreferenceManager.getDefaultSharedPreferences(context), ".jwtToken", ""))
    }

    @Test
    fun anExpiredTokenIsRefreshedStoredAndTheRequestRetriedWithIt() {
        store.put(".jwtToken", "old-token")
        val sent = mutableListOf<String?>()
        val chain = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Interceptor.Chain::class.java)) { _, method, args ->
            when (method.name) {
                "request" -> Request.Builder().url("https://recipes.test/wp-json/wp/v2/users/me").build()
                "proceed" -> {
                    val request = args[0] as Request
                    sent += request.header("Authorization")
                    val expired = request.header("Authorization") == "Bearer old-token"
                    Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("")
                        .code(if (expired) 403 else 200)
                        .body((if (expired) """{"success":false,"data":{"message":"Expired","errorCode":14,"type":""}}""" else "{}").toResponseBody())
                        .build()
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as Interceptor.Chain

        val response = AuthInterceptor(Provider { api }, store).intercept(chain)

        assertEquals(200, response.code)
        assertEquals(listOf("Bearer old-token", "Bearer new-token"), sent)
        assertEquals("refreshToken" to listOf("old-token"), calls.single())
        assertEquals("new-token", store.get(PreferenceManager.getDefaultSharedPreferences(context), ".jwtToken", ""))
    }
}
