/*
 * Runs the data layer, as the app graph builds it, against a local WordPressServer, with one
 * server per test started in start and stopped in stop. It checks recipe search with taxonomy
 * filters, id inclusion and exclusion and paging, token renewal when the stored JWT has expired,
 * that sign-up keeps the password out of the URL, parsing of ingredients without images, and
 * rating, taxonomies, media, pages and stores. The tests read tokens and flags through
 * KeyValuePersistentData and the default shared preferences over the same context.
 */
package app.recipes

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.hilt.AppComponent
import com.drarerex.recipesapp.network.response.Ingredient
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi
import dagger.hilt.android.internal.modules.ApplicationContextModule
import okhttp3.ResponseBody.Companion.toResponseBody
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.ui.viewmodels.wordPressRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.KeyValuePersistentData
import stubs.servers.BasketServer
import stubs.servers.WordPressServer

/** The data layer as the graph builds it (OkHttp, interceptors, Retrofit, Gson adapters) against the replacements. */
@RunWith(RobolectricTestRunner::class)
class WordPressApiTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = KeyValuePersistentData(context)
    private lateinit var wp: WordPressServer
    private lateinit var repository: RecipesRepositoryImpl

    @Before
    fun start() {
        wp = WordPressServer.start(port = 0)
        // Builds a RecipesRepositoryImpl whose services point at this test's server.
        repository = wordPressRepository(context, store, wp)
    }

    @After
    fun stop() = wp.stop()

    /**
     * Turns the filter pairs into a map and calls searchRecipes with no search text, exclude
     * before include, returning only the ids in server order.
     */
    private fun ids(vararg filters: Pair<String?, List<Long>>, exclude: List<String>? = null, include: List<String>? = null) =
        runBlocking { repository.searchRecipes(null, filters.toMap(), exclude, include).map { it.id } }

    @Test
    fun searchFiltersIncludeExcludeAndPages() = runBlocking {
        // Course 12 matches recipes 105, 104 and 103, newest id first.
        assertEquals(listOf(105L, 104L, 103L), ids("wprm_course" to listOf(12L)))
        // Excluding allergen 31 keeps only 105 of the course's recipes.
        assertEquals(listOf(105L), ids("wprm_course" to listOf(12L), "wprm_allergen_exclude" to listOf(31L)))
        // An excluded id drops from otherwise matching results.
        assertEquals(listOf(104L, 103L), ids("wprm_course" to listOf(12L), exclude = listOf("105")))
        // Exclusion wins over inclusion: 101 is both included and excluded and does not appear.
        assertEquals(listOf(103L), ids(include = listOf("103", "101"), exclude = listOf("101")))
        assertEquals(listOf(102L), repository.searchRecipes("oats", null, null, null).map { it.id })
        // Goes to the service directly, because only it takes page and perPage.
        val second = repository.recipeService.searchRecipes(null, null, null, null, page = 2, perPage = 4)
        assertEquals(listOf(102L, 101L), second.map { it.id })
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // A negative lifetime gives a token that has already expired.
        val expired = wp.issueToken(WordPressServer.USER_EMAIL, -60)
        store.put(".jwtToken", expired)
        // getUser succeeds only if the expired token is renewed and the call retried.
        assertEquals(WordPressServer.USER_EMAIL, repository.getUser(0).email)
        // The renewed token is read back from the default shared preferences that store.put wrote
        // to.
        val renewed = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(".jwtToken", "")
        assertTrue(renewed!!.isNotEmpty() && renewed != expired)
    }

    @Test
    fun signUpSendsThePasswordInTheBodyNotTheAddress() = runBlocking {
        val app = AppComponent(ApplicationContextModule(context))
        val sent = mutableListOf<okhttp3.Request>()
        // Adds an interceptor that records every request before passing it on unchanged.
        val client = app.okHttpClientProvider.get().newBuilder().addInterceptor { sent += it.request(); it.proceed(it.request()) }.build()
        app.retrofitProvider.get().newBuilder().client(client).build().create(RecipesApi::class.java)
            .signup(email = "new.cook@example.org", password = "pw-of-new-cook", displayName = "New")
        // Exactly one request was sent, and its URL does not contain the password.
        assertFalse(sent.single().url.toString().contains("pw-of-new-cook"))
        // Logging in with the new account yields a non-blank result, so the sign-up reached the
        // server.
        assertTrue(repository.login("new.cook@example.org", "pw-of-new-cook").isNotBlank())
    }

    @Test
    fun anIngredientWithoutAnImageParsesAsNoImage() {
        // Uses the graph's Retrofit converter, so the app's own Gson adapters do the parsing.
        val convert = AppComponent(ApplicationContextModule(context)).retrofitProvider.get()
            .responseBodyConverter<Ingredient>(Ingredient::class.java, arrayOf())
        // An empty array, null and an absent field each parse to an empty imageIds; the JSON is
        // the assertion message.
        listOf("""{"image_id":[]}""", """{"image_id":null}""", "{}").forEach {
            assertEquals(it, "", convert.convert(it.toResponseBody())!!.imageIds)
        }
    }

    @Test
    fun ratingsTaxonomiesMediaPagesAndMerchants() = runBlocking {
        CurrentConfig.getConfig(context)
        // Rating needs a signed-in user, so a token valid for 600 is stored first.
        store.put(".jwtToken", wp.issueToken(WordPressServer.USER_EMAIL, 600))
        // Reads recipe 102's rating before voting by including only its id.
        val before = repository.searchRecipes(null, null, null, listOf("102")).single().rating
        val rated = repository.rateRecipe(102, 5)
        assertEquals(5f, rated.user)
        // The user's vote of 5 is echoed back and the average changes.
        assertTrue(before != rated.average)
        // Rating logs "recipe_rating_review" as the latest analytics event.
        assertEquals(FirebaseAnalytics.getInstance(context).loggedEvents.last().first, "recipe_rating_review")

        val allergens = TaxonomyConverter(repository).toTaxonomy(repository.getTaxonomies().getValue("wprm_allergen"))
        // The converter keeps the server's order of allergen names.
        assertEquals(listOf("Gluten", "Dairy", "Egg"), allergens.filters.map { it.name })
        assertTrue(repository.getMedia(601).endsWith("fluffy-pancakes.png"))
        assertTrue(repository.getPageContent(700).title.isNotEmpty())

        val basket = BasketServer.start()
        // The basket server runs only around getStores and is stopped in finally even when the
        // assertion fails.
        try { assertTrue(repository.getStores().isNotEmpty()) } finally { basket.stop() }
    }
}
