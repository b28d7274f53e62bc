/*
 * Drives the shopping list view model against real persistent storage on a Robolectric application
 * context, with a recipes repository proxy that answers null to every call. Recipes are stored
 * through AddRecipeStorage before the view model loads them. Each storage check reads through a
 * freshly built loader, so it sees only what was persisted. The first test runs load, sort,
 * ingredient removal and recipe removal in that order, and each step works on the list the
 * previous step left behind. The second test selects a tag and then selects it again.
 */
package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsClient
import app.recipes.repository.RecipesRepository
import app.recipes.repository.ShoppingListStorage
import app.shoppinglist.AddRecipeStorage
import app.shoppinglist.RecipeResolver
import app.shoppinglist.RemoveIngredientStorage
import app.shoppinglist.ShoppingListLoader
import app.ui.screens.ShoppingListRemoveRecipeAction
import app.ui.screens.ShoppingListTagSelector
import app.ui.state.ShoppingListSortType
import app.ui.state.ShoppingListSortLambda
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListTag
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.KeyValuePersistentData
import store.StoreProvider

/** The shopping list screen's view model over the storage, built with the arguments the graph passes. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val groceries = Store.MY_GROCERIES.id
    /**
     * Its match list holds "organic", the same tag that the organic option of each ingredient
     * built by recipe carries.
     */
    private val organic = ShoppingListTag("Organic", listOf("organic"))

    /**
     * Builds a new storage object on each call, so the storage checks depend on data written
     * through one instance being readable through another over the same context.
     */
    private fun storage() = ShoppingListStorage(KeyValuePersistentData(context))
    private fun loader() = ShoppingListLoader().apply { storage = storage() }

    /**
     * Every method called on the proxied RecipesRepository returns null.
     */
    private fun viewModel() = ShoppingListViewModel(
        loader(), AddRecipeStorage(storage()), RemoveIngredientStorage(storage()),
        RecipeResolver(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecipesRepository::class.java)) { _, _, _ -> null } as RecipesRepository),
        StoreProvider(), AnalyticsClient(FirebaseAnalytics.getInstance(context))
    )

    /** A recipe whose ingredients each have a plain and an organic option. */
    private fun recipe(id: Long, vararg ingredients: Pair<Long, String>) = ShoppingListRecipe(
        Recipe(id, "recipe $id"), 2,
        ingredients.map { (ingredientId, name) ->
            ShoppingListUIDataModel(id, ingredientId, "recipe $id", listOf(
                IngredientOptionUIDataModel("$name-plain", name, "", 1, "500", "g", "1.00"),
                IngredientOptionUIDataModel("$name-organic", "organic $name", "", 1, "500", "g", "2.00", tags = listOf("organic"))
            ))
        },
        emptyList(), listOf(organic), null
    )

    /**
     * Gives ingredient ids in the order the current state lists them, so the assertions check
     * order as well as content.
     */
    private fun ShoppingListViewModel.ids() = currentState.shoppingList.map { it.wpIngredientId }

    @Test
    fun loadsSortsAndRemovesIngredientsAndRecipesInStateAndStorage() {
        AddRecipeStorage(storage()).apply {
            addRecipe(groceries, recipe(2, 20L to "rice", 21L to "apple"))
            // Recipe 2 is stored before recipe 1.
            addRecipe(groceries, recipe(1, 10L to "zucchini"))
        }
        val vm = viewModel()
        vm.loadShoppingList()
        // Recipe 1's zucchini (10) comes first, although recipe 2 was added first.
        assertEquals(listOf(10L, 20L, 21L), vm.ids())

        vm.setState(ShoppingListSortLambda(vm, ShoppingListSortType.INGREDIENT))
        // The expected order follows the ingredient names: apple 21, rice 20, zucchini 10.
        assertEquals(listOf(21L, 20L, 10L), vm.ids())

        // After the sort, index 1 is rice (20).
        vm.removeIngredient(vm.currentState.shoppingList[1])
        assertEquals(listOf(21L, 10L), vm.ids())
        // Recipe 2 keeps only apple and recipe 1 keeps only zucchini, and recipe 2 is listed
        // first.
        assertEquals(listOf(listOf(21L), listOf(10L)), loader().getAllRecipes(groceries).map { r -> r.resolvedIngredients.map { it.wpIngredientId } })

        // Index 1 is now zucchini, so the action removes recipe 1, which owns it, from both state
        // and storage.
        ShoppingListRemoveRecipeAction(vm, vm.currentState.shoppingList[1]).invoke()
        assertEquals(listOf(21L), vm.ids())
        assertEquals(listOf(2L), loader().getAllRecipes(groceries).map { it.recipe.id })
    }

    @Test
    fun selectingATagPicksMatchingOptionsAndSelectingItAgainClearsIt() {
        AddRecipeStorage(storage()).addRecipe(groceries, recipe(1, 10L to "egg", 11L to "milk"))
        val vm = viewModel().apply { loadShoppingList() }

        // Selecting organic on recipe 1 is expected to switch each of its ingredients to the
        // option tagged organic.
        ShoppingListTagSelector(vm, vm.recipes[0]).invoke(organic)
        assertEquals(organic, vm.recipes[0].selectedTag)
        assertEquals(listOf("egg-organic", "milk-organic"), vm.currentState.shoppingList.map { it.findSelectedOption()?.id })

        // Selecting the same tag a second time clears the selection, and each ingredient is
        // expected back on its plain option.
        ShoppingListTagSelector(vm, vm.recipes[0]).invoke(organic)
        assertEquals(null, vm.recipes[0].selectedTag)
        assertEquals(listOf("egg-plain", "milk-plain"), vm.currentState.shoppingList.map { it.findSelectedOption()?.id })
    }
}
