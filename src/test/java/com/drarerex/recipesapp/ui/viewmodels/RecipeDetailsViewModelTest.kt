/*
 * Builds a RecipeDetailsViewModel by hand over a repository aimed at a WordPressServer on a free
 * port, with recipe 103 fetched and added to RecipeCache first, and then loads that recipe. The
 * tests cover servings scaling, how cooking-mode steps are grouped and favourite toggling. Signed
 * out, favourites go to the .favouriteRecipes preference. Signed in, they go to the server
 * collection. The shopping list and favourites helpers each get their own wrapper over the same
 * store.
 */
package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.ads.AppOpenAdManager
import app.analytics.AnalyticsClient
import app.recipes.FavoriteRecipesLoader
import app.recipes.FavoriteRemover
import app.recipes.RecipesNonPagedFetcher
import app.recipes.repository.ShoppingListStorage
import app.shoppinglist.AddRecipeStorage
import app.shoppinglist.RemoveIngredientStorage
import app.shoppinglist.ShoppingListLoader
import app.ui.screens.ServingsChangeHandler
import app.ui.state.toggleFavouriteRecipe
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.repositories.FavoritesRepositoryImpl
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.KeyValuePersistentData
import recipes.CategoryLoader
import recipes.FavoriteAdder
import stubs.servers.WordPressServer

/** Recipe details and cooking mode on a recipe fetched from the WordPress replacement and cached as the carousels do. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = KeyValuePersistentData(context)
    private lateinit var wp: WordPressServer
    private lateinit var model: RecipeDetailsViewModel

    @Before
    fun setUp() = runBlocking {
        CurrentConfig.getConfig(context)
        wp = WordPressServer.start(port = 0)
        val repository = wordPressRepository(context, store, wp)
        RecipesNonPagedFetcher(repository).fetchRecipes(ids = listOf("103")).forEach { RecipeCache.addToCache(it) }
        // The arguments ViewModelComponentImpl passes, with a repository first and the cache eighth.
        model = RecipeDetailsViewModel(
            CategoryLoader(repository),
            ShoppingListLoader().apply { storage = ShoppingListStorage(store) },
            AddRecipeStorage(ShoppingListStorage(store)),
            RemoveIngredientStorage(ShoppingListStorage(store)),
            FavoriteRecipesLoader(FavoritesRepositoryImpl(store), repository, store),
            FavoriteRemover(FavoritesRepositoryImpl(store), repository, store),
            FavoriteAdder(FavoritesRepositoryImpl(store), repository, store),
            RecipeCache, store, AnalyticsClient(FirebaseAnalytics.getInstance(context)), AppOpenAdManager(), context
        )
        model.getRecipe(103)
    }

    @After
    fun tearDown() = wp.stop()

    @Test
    fun changingServingsScalesTheIngredientAmounts() {
        // The selected yield starts at 2 for this recipe.
        assertEquals(2, model.currentState.selectedYield)
        // The handler takes a Float. The change is polled for up to 5 seconds without idling the
        // looper, because it may land on another thread.
        ServingsChangeHandler(model)(5f)
        val deadline = System.currentTimeMillis() + 5000
        while (model.currentState.selectedYield != 5 && System.currentTimeMillis() < deadline) Thread.sleep(10)

        val recipe = model.currentState.recipe
        // Each amount is scaled from recipe.servings to the selected yield; for example, from 2
        // servings to 5 an amount of 1 becomes 2.5.
        val amounts = recipe.ingredients!!.map { it.name to it.getAmountForYield(recipe.servings!!, model.currentState.selectedYield) }
        assertEquals(listOf("spaghetti" to "625", "tomatoes" to "1000", "garlic" to "2.5", "parmesan" to "75"), amounts)
    }

    @Test
    fun instructionStepsAreCountedWithinTheirGroups() {
        // Recipe 103: group Sauce with one step, then group Pasta with two.
        assertEquals(listOf("Sauce", "Pasta", "Pasta"), model.currentState.recipe.instructions!!.map { it.groupName })
        // Step 0 sits in a group of 1, and steps 1 and 2 share a group of 2.
        assertEquals(listOf(1, 2, 2), (0..2).map { model.getGroupStepCount(it) })
        // The index restarts at 0 on the first Pasta step.
        assertEquals(listOf(0, 0, 1), (0..2).map { model.getIndexInGroup(it) })
        // There is a boundary between steps 0 and 1 only: steps 1 and 2 see a different group
        // before them, and step 0 sees one after it.
        assertEquals(listOf(false, true, true), (0..2).map { model.hasDifferentGroupBefore(it) })
        assertEquals(listOf(true, false, false), (0..2).map { model.hasDifferentGroupAfter(it) })
    }

    private fun localFavourites() = PreferenceManager.getDefaultSharedPreferences(context).getString(".favouriteRecipes", "")

    @Test
    fun signedOutTheFavouriteIsToggledInTheLocalList() = runBlocking {
        model.toggleFavouriteRecipe(103)
        assertEquals(listOf(103L), model.currentState.favouriteRecipes)
        assertEquals("[103]", localFavourites())
        model.toggleFavouriteRecipe(103)
        assertEquals(emptyList<Long>(), model.currentState.favouriteRecipes)
    }

    @Test
    fun signedInTheFavouriteIsToggledInTheServerCollection() = runBlocking {
        // A server-issued token under .jwtToken makes the repository act as signed in.
        store.put(".jwtToken", wp.issueToken(WordPressServer.USER_EMAIL, 3600))
        val repository = wordPressRepository(context, store, wp)
        // Signed in, the app holds the user (AuthViewModel's GetMeUseCaseImpl), whose collection is read.
        CurrentUser.user = repository.getUser(0)
        model.toggleFavouriteRecipe(103)
        assertTrue(103L in model.currentState.favouriteRecipes)
        assertTrue(103L in repository.getInboxRecipeIds())
        // The local preference stays empty, so the favourite was sent only to the server.
        assertEquals("", localFavourites())
        model.toggleFavouriteRecipe(103)
        assertTrue(103L !in model.currentState.favouriteRecipes)
        // CurrentUser is shared across tests, so the user is cleared at the end.
        CurrentUser.user = null
    }
}
