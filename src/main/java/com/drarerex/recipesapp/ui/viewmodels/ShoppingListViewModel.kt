/*
 * Shows the shopping list for the selected store as one flat list of ingredients taken from all of
 * its saved recipes. The list is sorted by recipe id or by ingredient name. loadShoppingList
 * copies the stored recipes into the mutable recipes field. removeIngredient deletes from storage
 * and then from that field, and the flat list is rebuilt and re-sorted after each step. Until
 * loadShoppingList has run, recipes is empty, so a removal only reaches storage and the screen
 * does not change.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.analytics.AnalyticsClient
import app.ui.base.BaseViewModel
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store
import store.StoreProvider
import app.shoppinglist.AddRecipeStorage
import app.shoppinglist.RecipeResolver
import app.shoppinglist.RemoveIngredientStorage
import app.shoppinglist.ShoppingListLoader
import shoppinglist.StoreRepository
import app.ui.state.ShoppingListSortType
import app.ui.state.ShoppingListViewState

class ShoppingListViewModel(
    repository: ShoppingListLoader,
    addRecipeStorage: AddRecipeStorage,
    removeIngredientStorage: RemoveIngredientStorage,
    recipeResolver: RecipeResolver,
    storeRepository: StoreProvider,
    analyticsTracker: AnalyticsClient
) : BaseViewModel<ShoppingListViewState>() {

    val shoppingListUseCase: ShoppingListLoader = repository
    val addRecipeStorage: AddRecipeStorage = addRecipeStorage
    private val removeIngredientStorage: RemoveIngredientStorage = removeIngredientStorage
    private val storeRepository: StoreRepository = storeRepository
    val analyticsTracker: AnalyticsClient = analyticsTracker
    /**
     * Local copy of the selected store's recipes, replaced wholesale by each load and edited in
     * place by removals.
     */
    var recipes: ArrayList<ShoppingListRecipe> = ArrayList()

    override fun createInitialState(): ShoppingListViewState {
        // The list starts empty, sorted by recipe, with MY_GROCERIES as the selected store.
        return ShoppingListViewState(
            emptyList(),
            ShoppingListSortType.RECIPE,
            false,
            Store.MY_GROCERIES,
            null,
            false
        )
    }

    fun loadShoppingList() {
        val store = currentState.selectedStore
        recipes = ArrayList(shoppingListUseCase.getAllRecipes(store.id))
        setState {
            // Recipes holding 2 and 3 ingredients flatten to 5 entries, which are then sorted by
            // the current sort type.
            val shoppingList = recipes.flatMap { recipe -> recipe.resolvedIngredients }
                .sortIngredients(currentState.sortType)
            it.copy(
                shoppingList = shoppingList
            )
        }
    }

    fun removeIngredient(ingredient: ShoppingListUIDataModel) {
        val store = currentState.selectedStore
        // Storage is updated first, even when the recipe or ingredient is missing from the local
        // list and the method returns early below.
        removeIngredientStorage.removeIngredient(
            ingredient.recipeId,
            ingredient.wpIngredientId,
            store.id
        )

        val recipePosition =
            recipes.indexOfFirst { it.recipe.id == ingredient.recipeId }
        if (recipePosition < 0)
            return

        val recipe: ShoppingListRecipe = recipes[recipePosition]

        val recipeIngredient: ShoppingListUIDataModel =
            recipe.resolvedIngredients.firstOrNull { it.wpIngredientId == ingredient.wpIngredientId }
                ?: return

        // The edited copy goes back at the same index, so recipe order is preserved.
        recipes.remove(recipe)
        val ingredients = recipe.resolvedIngredients.toMutableList()
        ingredients.remove(recipeIngredient)
        recipes.add(recipePosition, recipe.copy(resolvedIngredients = ingredients))

        setState {
            val shoppingList = recipes.flatMap { recipe -> recipe.resolvedIngredients }
                .sortIngredients(currentState.sortType)
            it.copy(
                shoppingList = shoppingList
            )
        }
    }

    companion object {
        /**
         * Both functions compile to a static sortIngredients(List, ShoppingListSortType), because
         * the extension receiver becomes the first parameter. The distinct JVM name avoids that
         * signature clash.
         */
        @JvmName("sortIngredientList")
        fun sortIngredients(list: List<ShoppingListUIDataModel>, sortType: ShoppingListSortType) = list.sortIngredients(sortType)

        private fun List<ShoppingListUIDataModel>.sortIngredients(sortType: ShoppingListSortType) =
            when (sortType) {
                // sortedBy is stable, so ingredients with the same recipeId keep their original
                // relative order.
                ShoppingListSortType.RECIPE -> sortedBy { it.recipeId }
                ShoppingListSortType.INGREDIENT -> sortedBy {
                    // Sorts by the first option's name, not by the selected option's name.
                    // Ingredients without options use an empty key.
                    it.ingredientOptions.firstOrNull()?.name ?: ""
                }
            }
    }
}
