package com.drarerex.recipesapp.ui.viewmodels

import analytics.AnalyticsClient
import analytics.AnalyticsTracker
import base.BaseViewModel
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store
import providers.StoreProvider
import app.shoppinglist.AddRecipeStorage
import shoppinglist.AddRecipeStorageImpl
import shoppinglist.RecipeResolverImpl
import app.shoppinglist.RemoveIngredientStorage
import shoppinglist.RemoveIngredientStorageImpl
import app.shoppinglist.ShoppingListLoader
import shoppinglist.ShoppingListLoaderImpl
import shoppinglist.StoreRepository
import uistate.UiState
import viewstate.AllergenFilter
import viewstate.ShoppingListViewState

class ShoppingListViewModel(
    repository: ShoppingListLoaderImpl,
    cache: AddRecipeStorageImpl,
    writer: RemoveIngredientStorageImpl,
    recipes: RecipeResolverImpl,
    deleter: StoreProvider,
    stateHolder: AnalyticsTracker
) : BaseViewModel() {

    private val repository: ShoppingListLoader = repository
    private val cache: AddRecipeStorage = cache
    private val writer: RemoveIngredientStorage = writer
    private val deleter: StoreRepository = deleter
    private val stateHolder: AnalyticsClient = stateHolder
    private var recipes: ArrayList<ShoppingListRecipe> = ArrayList()

    override fun createInitialState(): UiState {
        return ShoppingListViewState(
            emptyList(),
            AllergenFilter.RECIPE,
            false,
            Store.MY_GROCERIES,
            null,
            false
        )
    }

    fun loadShoppingList() {
        val store = state<ShoppingListViewState>().selectedStore
        // Replaces the local cache for the currently selected store; later removals edit this copy
        // rather than reloading.
        recipes = ArrayList(repository.getAllRecipes(store.id))
        updateState<ShoppingListViewState> {
            val shoppingList = recipes.flatMap { recipe -> recipe.resolvedIngredients }
                .sortIngredients(state<ShoppingListViewState>().sortType)
            it.copy(
                shoppingList = shoppingList
            )
        }
    }

    fun removeIngredient(ingredient: ShoppingListUIDataModel) {
        val store = state<ShoppingListViewState>().selectedStore
        // The storage write happens first and regardless of whether the local cache holds the
        // recipe, so persistence is updated even when the early returns below skip the UI refresh.
        writer.removeIngredient(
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

        // The recipe is swapped for a copy at the same position, keeping recipe order stable for
        // the RECIPE sort.
        recipes.remove(recipe)
        val ingredients = recipe.resolvedIngredients.toMutableList()
        // remove deletes only the first match, so one entry goes per call even if the same
        // ingredient id appears twice.
        ingredients.remove(recipeIngredient)
        recipes.add(recipePosition, recipe.copy(resolvedIngredients = ingredients))

        updateState<ShoppingListViewState> {
            val shoppingList = recipes.flatMap { recipe -> recipe.resolvedIngredients }
                .sortIngredients(state<ShoppingListViewState>().sortType)
            it.copy(
                shoppingList = shoppingList
            )
        }
    }

    companion object {
        private fun List<ShoppingListUIDataModel>.sortIngredients(sortType: AllergenFilter) =
            when (sortType) {
                // sortedBy is stable, so ingredients sharing a recipe id keep their order within
                // that recipe.
                AllergenFilter.RECIPE -> sortedBy { it.recipeId }
                AllergenFilter.INGREDIENT -> sortedBy {
                    // Ingredients with no options sort under an empty name, ahead of any named
                    // ingredient.
                    it.ingredientOptions.firstOrNull()?.name ?: ""
                }
            }
    }
}
