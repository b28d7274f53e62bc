/*
 * Edits one recipe's resolved ingredients before they go onto a shopping list. Each edit builds a
 * new ingredient list from currentState.recipe and passes it to a state-update object through
 * setState, so state changes are copies and not in-place mutations. Resolving the recipe and
 * adding it to the list are delegated to job objects launched in viewModelScope, which receive
 * this view model. That is why its repository and storages are exposed as public properties. The
 * store and recipe fields are public vars not assigned here, and refreshShoppingList depends on
 * both.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsClient
import app.ui.base.BaseViewModel
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListTag
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store
import app.shoppinglist.AddRecipeStorage
import app.shoppinglist.RecipeResolver
import app.shoppinglist.RemoveIngredientStorage
import app.shoppinglist.ShoppingListLoader
import app.ui.screens.NoOpAction
import app.ui.screens.ShoppingListSyncAction
import app.ui.state.AddResolvedRecipeToShoppingListJob
import app.ui.state.ResolveRecipeJob
import app.ui.state.ShowAlternativesUpdate
import app.ui.state.SetServingsCount
import app.ui.state.ShoppingListIntermediateViewState
import app.ui.state.ShoppingListRecipeCopyUpdate
import app.ui.state.ShoppingListTagUpdate
import kotlinx.coroutines.launch

class ShoppingListIntermediateViewModel(
    repository: RecipeResolver,
    dataSource: ShoppingListLoader,
    addRecipeStorage: AddRecipeStorage,
    removeIngredientStorage: RemoveIngredientStorage,
    analyticsTracker: AnalyticsClient
): BaseViewModel<ShoppingListIntermediateViewState>() {

    /**
     * While this is null, refreshShoppingList returns without changing state.
     */
    var store: Store? = null
    var recipe: Recipe? = null
    val repository: RecipeResolver = repository
    val dataSource: ShoppingListLoader = dataSource
    val addRecipeStorage: AddRecipeStorage = addRecipeStorage
    val removeIngredientStorage: RemoveIngredientStorage = removeIngredientStorage
    val analyticsTracker: AnalyticsClient = analyticsTracker

    override fun createInitialState(): ShoppingListIntermediateViewState {
        return ShoppingListIntermediateViewState()
    }

    fun setOptionQuantity(quantity: Int, optionId: String, ingredientId: Long) {
        // Negative quantities are ignored, while zero is accepted.
        if (quantity < 0) return
        val recipe = currentState.recipe
        val ingredients = (recipe?.resolvedIngredients ?: emptyList()).toMutableList()
        val ingredientPos = ingredients.indexOfFirst { it.wpIngredientId == ingredientId }
        // An unknown ingredient id or option id leaves the state untouched.
        if (ingredientPos < 0) return
        val ingredient = ingredients[ingredientPos]
        val optionPos = ingredient.ingredientOptions.indexOfFirst { it.id == optionId }
        if (optionPos < 0) return
        val option = ingredient.ingredientOptions[optionPos]
        val options = ingredient.ingredientOptions.toMutableList()
        // Removing and re-inserting at the same indices keeps order. For example, the option at
        // index 2 of 3 is replaced by its copy at index 2, and the ingredient likewise stays in
        // its slot.
        ingredients.remove(ingredient)
        options.remove(option)
        options.add(optionPos, option.copy(quantity = quantity))
        ingredients.add(ingredientPos, ingredient.copy(ingredientOptions = options))
        setState(ShoppingListRecipeCopyUpdate(this, ingredients))
    }

    fun setServingsCount(servings: Int) = setState(SetServingsCount(servings))

    fun resolveRecipe() {
        viewModelScope.launch { ResolveRecipeJob(this@ShoppingListIntermediateViewModel).run() }
    }

    fun selectIngredient(ingredientId: Long?) = setState(ShowAlternativesUpdate(ingredientId))

    fun selectAlternative(ingredientId: Long?, optionId: String) {
        // Only ingredients whose wpIngredientId equals ingredientId get the new selectedOption. A
        // null id matches only ingredients whose id is also null.
        val ingredients = currentState.recipe?.resolvedIngredients.orEmpty()
            .map { if (it.wpIngredientId == ingredientId) it.copy(selectedOption = optionId) else it }
        setState(ShoppingListRecipeCopyUpdate(this, ingredients))
        // Once an alternative is chosen, the shown-alternatives selection is reset to null.
        setState(ShowAlternativesUpdate(null))
    }

    /**
     * Restoring sets the currently selected option's quantity to 1, through the same path as
     * updateQuantity.
     */
    fun restoreIngredient(ingredient: ShoppingListUIDataModel) =
        setOptionQuantity(1, ingredient.findSelectedOption()?.id.orEmpty(), ingredient.wpIngredientId)

    fun updateTag(tag: ShoppingListTag) {
        val ingredients = currentState.recipe?.resolvedIngredients.orEmpty()
            .map { it.copy(selectedOption = it.getSelectedOptionForTag(tag)) }
        setState(ShoppingListTagUpdate(this, ingredients, tag))
    }

    fun updateQuantity(ingredient: ShoppingListUIDataModel, quantity: Int) =
        setOptionQuantity(quantity, ingredient.findSelectedOption()?.id.orEmpty(), ingredient.wpIngredientId)

    fun refreshShoppingList() {
        val store = store ?: return
        // Matches on the recipe field rather than currentState.recipe. If the store has no saved
        // entry with that recipe id, the state stays unchanged.
        val stored = dataSource.getAllRecipes(store.id).firstOrNull { it.recipe.id == recipe?.id } ?: return
        setState { it.copy(recipe = stored) }
    }

    fun addAllToList() {
        viewModelScope.launch { AddResolvedRecipeToShoppingListJob(this@ShoppingListIntermediateViewModel).execute() }
        // The sync action is invoked right after the launch, without waiting for the job to
        // finish.
        ShoppingListSyncAction(this, NoOpAction).invoke()
    }
}
