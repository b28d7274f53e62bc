/*
 * Builds a ShoppingListIntermediateViewModel over a repository whose basket API is a Retrofit
 * client for BasketServer's host. Its WordPress API is a proxy that answers every call with null.
 * Each test sets a store and a recipe, resolves it, then adds it to the list and reads it back
 * through a new loader over the same context. The tests cover product choice for FreshMart, the
 * unresolved path for MY_GROCERIES and a resolve that fails once the basket server is stopped.
 */
package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsClient
import app.recipes.repository.RecipesRepositoryImpl
import app.recipes.repository.ShoppingListStorage
import app.shoppinglist.AddRecipeStorage
import app.shoppinglist.RecipeResolver
import app.shoppinglist.RemoveIngredientStorage
import app.shoppinglist.ShoppingListLoader
import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.network.retrofitapis.RecipeToBasketApi
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi
import com.drarerex.recipesapp.network.services.RecipeServiceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Proxy
import app.ui.state.ResolveRecipeJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import persistence.KeyValuePersistentData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.servers.BasketServer

/** The add-to-list sheet's view model: a recipe resolved to products by the basket service, then added to the list. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListIntermediateViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so each test starts its own basket server, and
     * stop shuts it down afterwards.
     */
    private val basket = BasketServer.start()
    private val freshmart = Store("freshmart", "FreshMart", null)

    @After
    fun stop() = basket.stop()

    /**
     * Storage and loaders are rebuilt on each call over the same context; the tests read back
     * through them what the view model stored.
     */
    private fun storage() = ShoppingListStorage(KeyValuePersistentData(context))
    private fun loader() = ShoppingListLoader().apply { storage = storage() }

    private fun viewModel(): ShoppingListIntermediateViewModel {
        val store = KeyValuePersistentData(context)
        // Retrofit requires the base URL to end with a slash.
        val basketApi = Retrofit.Builder().baseUrl("https://${BasketServer.HOST}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(RecipeToBasketApi::class.java)
        // The handler ignores the method and arguments and returns null for every call.
        val wordPress = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecipesApi::class.java)) { _, _, _ -> null } as RecipesApi
        val analytics = AnalyticsClient(FirebaseAnalytics.getInstance(context))
        val repository = RecipesRepositoryImpl(RecipeServiceImpl(wordPress, basketApi, store), store, analytics)
        return ShoppingListIntermediateViewModel(RecipeResolver(repository), loader(), AddRecipeStorage(storage()), RemoveIngredientStorage(storage()), analytics)
    }

    /**
     * Polls for up to 20 seconds, idling the main looper each round; check throws
     * IllegalStateException as soon as the deadline passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun resolvesTheRecipeForTheServingsAndAddsAllChosenProductsToTheStoresList() {
        val vm = viewModel().apply {
            store = freshmart
            recipe = Recipe(id = 101, name = "Pancakes", servings = 2, ingredients = listOf(
                Ingredient(id = 1, name = "flour", amount = "600", unit = "g"),
                Ingredient(id = 2, name = "saffron", amount = "1"),
                Ingredient(id = 3, name = "milk", amount = "300", unit = "ml")
            ))
        }
        // The stored recipe later carries this yield of 4, not the recipe's 2 servings.
        vm.setServingsCount(4)
        vm.resolveRecipe()
        waitFor { vm.currentState.recipe != null }

        val resolved = vm.currentState.recipe!!.resolvedIngredients
        assertEquals(listOf(1L, 2L, 3L), resolved.map { it.wpIngredientId })
        // Saffron gets no selected product, so findSelectedOption gives null for it.
        assertEquals(listOf("Millers Plain flour", null, "Dairyfield Whole milk"), resolved.map { it.findSelectedOption()?.name })

        // A quantity of 0 for milk leaves it out: only ingredients 1 and 2 are stored.
        vm.updateQuantity(resolved[2], 0)
        vm.addAllToList()
        // The add_to_shopping_list analytics event is the signal that adding has finished.
        waitFor { FirebaseAnalytics.getInstance(context).loggedEvents.any { it.first == "add_to_shopping_list" } }

        // single() fails unless exactly one recipe is stored for the store id.
        val stored = loader().getAllRecipes(freshmart.id).single()
        assertEquals(4, stored.yield)
        assertEquals(listOf(1L, 2L), stored.resolvedIngredients.map { it.wpIngredientId })
    }

    @Test
    fun myGroceriesHasNoMerchantSoTheRecipesOwnIngredientsGoOnItsListUnresolved() {
        val vm = viewModel().apply {
            store = Store.MY_GROCERIES
            recipe = Recipe(id = 102, name = "Overnight oats", servings = 1, ingredients = listOf(Ingredient(id = 5, name = "oats", amount = "50", unit = "g")))
        }
        vm.resolveRecipe()
        waitFor { vm.currentState.recipe != null }
        vm.addAllToList()

        val stored = loader().getAllRecipes(Store.MY_GROCERIES.id).single().resolvedIngredients.single()
        assertEquals(5L, stored.wpIngredientId)
        // With no merchant, the ingredient is stored with no selected option.
        assertEquals(null, stored.findSelectedOption())
    }

    @Test
    fun aFailedResolveEndsLoadingWithNoRecipeInsteadOfThrowing() = runBlocking {
        val vm = viewModel().apply {
            store = freshmart
            recipe = Recipe(id = 101, name = "Pancakes", servings = 2, ingredients = listOf(Ingredient(id = 1, name = "flour", amount = "600", unit = "g")))
        }
        // Stopping the basket server makes the resolve request fail; run is awaited directly
        // inside runBlocking, so the state is checked without polling.
        basket.stop()
        ResolveRecipeJob(vm).run()
        assertEquals(listOf(false, null), listOf(vm.currentState.loading, vm.currentState.recipe))
    }
}
