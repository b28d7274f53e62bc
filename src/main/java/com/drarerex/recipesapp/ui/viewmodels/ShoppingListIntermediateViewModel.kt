package com.drarerex.recipesapp.ui.viewmodels

import analytics.AnalyticsClient
import analytics.AnalyticsTracker
import base.BaseViewModel
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.Store
import app.shoppinglist.AddRecipeStorage
import shoppinglist.AddRecipeStorageImpl
import app.shoppinglist.RecipeResolver
import shoppinglist.RecipeResolverImpl
import app.shoppinglist.RemoveIngredientStorage
import shoppinglist.RemoveIngredientStorageImpl
import app.shoppinglist.ShoppingListLoader
import shoppinglist.ShoppingListLoaderImpl
import uistate.UiState
import app.ui.state.ShoppingListIntermediateViewState
import app.ui.state.ShoppingListRecipeCopyUpdate

class ShoppingListIntermediateViewModel(
    repository: RecipeResolverImpl,
    dataSource: ShoppingListLoaderImpl,
    cache: AddRecipeStorageImpl,
    writer: RemoveIngredientStorageImpl,
    stateHolder: AnalyticsTracker
): BaseViewModel() {

    lateinit var store: Store
    lateinit var recipe: Recipe
    private val repository: RecipeResolver = repository
    private val dataSource: ShoppingListLoader = dataSource
    private val cache: AddRecipeStorage = cache
    private val writer: RemoveIngredientStorage = writer
    private val stateHolder: AnalyticsClient = stateHolder

    override fun createInitialState(): UiState {
        return ShoppingListIntermediateViewState()
    }

    fun setOptionQuantity(quantity: Int, optionId: String, ingredientId: Long) {
        // Zero is allowed, so an option's quantity can be cleared; only negative values are
        // ignored.
        if (quantity < 0) return
        val recipe = state<ShoppingListIntermediateViewState>().recipe
        // With no recipe in state the list is empty, so the lookup below misses and the call
        // returns without updating.
        val ingredients = (recipe?.resolvedIngredients ?: emptyList()).toMutableList()
        val ingredientPos = ingredients.indexOfFirst { it.wpIngredientId == ingredientId }
        if (ingredientPos < 0) return
        val ingredient = ingredients[ingredientPos]
        val optionPos = ingredient.ingredientOptions.indexOfFirst { it.id == optionId }
        if (optionPos < 0) return
        val option = ingredient.ingredientOptions[optionPos]
        val options = ingredient.ingredientOptions.toMutableList()
        // Removes and re-inserts at the same index so the edited ingredient and option keep their
        // positions; e.g. changing option 2 of ingredient 1 leaves the order [0,1,2] intact.
        ingredients.remove(ingredient)
        options.remove(option)
        options.add(optionPos, option.copy(quantity = quantity))
        ingredients.add(ingredientPos, ingredient.copy(ingredientOptions = options))
        // The state is given a rebuilt list of copies; the option and ingredient objects read from
        // state are never mutated.
        updateState(ShoppingListRecipeCopyUpdate(this, ingredients))
    }
}
