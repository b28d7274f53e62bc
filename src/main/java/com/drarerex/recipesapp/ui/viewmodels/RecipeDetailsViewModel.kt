/*
 * Holds the recipe details screen state and answers layout questions about its cooking steps. The
 * recipe's instructions form one flat list whose steps carry a groupId, while instructionGroups
 * holds each group with its own list of steps. The four group helpers match the two by ids, always
 * reading currentState.recipe. Recipe loading, servings and tab selection go through state helpers
 * and reducers passed to setState.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.ads.AppOpenAdManager
import app.analytics.AnalyticsClient
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.data.model.Recipe
import persistence.KeyValuePersistentData
import kotlinx.coroutines.launch
import recipes.FavoriteAdder
import app.recipes.FavoriteRecipesLoader
import app.recipes.FavoriteRemover
import app.recipes.RecipesRepositoryHolder
import app.shoppinglist.AddRecipeStorage
import app.shoppinglist.RemoveIngredientStorage
import app.shoppinglist.ShoppingListLoader
import app.shoppinglist.ShoppingListRepository
import app.ui.state.RecipeDetailsViewState
import app.ui.state.SelectIngredientsTabReducer
import app.ui.state.RecipeDetailsGetRecipeJob
import app.ui.state.SelectedYieldUpdate
import app.ui.state.trackCookingMode
import app.ui.state.trackCookingModeScreen
import kotlin.jvm.internal.Ref

/**
 * RecipeDetailsViewModel
 * Handles the screen logic for the recipe details and interacts with the shoppingList use case
 */
class RecipeDetailsViewModel(
    recipeRepository: RecipesRepositoryHolder,
    shoppingListRepository: ShoppingListLoader,
    addRecipeStorage: AddRecipeStorage,
    removeRecipeStorage: RemoveIngredientStorage,
    favoriteRecipesLoader: FavoriteRecipesLoader,
    favoriteRemover: FavoriteRemover,
    favoriteAdder: FavoriteAdder,
    recipeCache: RecipeCache,
    appContextProvider: KeyValuePersistentData,
    analyticsTracker: AnalyticsClient,
    val appOpenAdManager: AppOpenAdManager,
    val context: Context
) : BaseViewModel<RecipeDetailsViewState>() {

    val recipesRepository: RecipesRepositoryHolder = recipeRepository
    val shoppingListRepository: ShoppingListRepository = shoppingListRepository
    private val addRecipeStorage: AddRecipeStorage = addRecipeStorage
    private val removeRecipeStorage: RemoveIngredientStorage = removeRecipeStorage
    val favoriteRecipesLoader: FavoriteRecipesLoader = favoriteRecipesLoader
    val favoriteRemover: FavoriteRemover = favoriteRemover
    val favoriteAdder: FavoriteAdder = favoriteAdder
    private val recipeCache: RecipeCache = recipeCache
    val analyticsTracker: AnalyticsClient = analyticsTracker

    init {
        viewModelScope.launch {
        }
        // Applies SelectIngredientsTabReducer to the state as soon as the view model is
        // constructed.
        setState(SelectIngredientsTabReducer(this))
    }

    /**
     * Starts from an empty Recipe, a blank tab, yield 0 and no shopping list; the remaining fields
     * are passed by position.
     */
    override fun createInitialState(): RecipeDetailsViewState = RecipeDetailsViewState(
        recipe = Recipe(), selectedTab = "",
        selectedYield = 0,
        shoppingList = null,
        emptyList(), false, null, false, emptyMap()
    )

    /** Shows the recipe held in the cache; no request is made. */
    suspend fun getRecipe(recipeId: Long) = RecipeDetailsGetRecipeJob(this, recipeId).getRecipe()

    /** Logs that cooking mode was opened for the current recipe. */
    suspend fun loadCookingMode() = trackCookingMode()

    /** Logs the cooking-steps screen view. */
    suspend fun trackCooking() = trackCookingModeScreen(this)

    /** Makes servings the selected yield, which the ingredient amounts are scaled to. */
    fun onSaveServings(servings: Int) = setState(SelectedYieldUpdate(Ref.IntRef().apply { element = servings }))

    /**
     * Takes the step at index in the flat list, finds the group whose id equals its groupId and
     * returns that group's step count. It returns 0 when there are no groups, no group matches or
     * the group has no list. index must lie within instructions. Example: steps a and b in g1 and
     * c in g2, with g1 listing a and b, give 2 for index 1.
     */
    fun getGroupStepCount(index: Int): Int {
        val recipe = currentState.recipe
        val instructionStep = recipe.instructions?.get(index)
        val group = recipe.instructionGroups?.find { instructionGroup ->
            instructionGroup.id == instructionStep?.groupId
        } ?: return 0
        return group.instructions?.size ?: 0
    }

    /**
     * Returns the step's position inside its group's own list, matched by step id, or -1 when the
     * group or the step is not found. With the lists above, index 1 (b) gives 1, and index 2 (c)
     * gives 0 if g2 lists c.
     */
    fun getIndexInGroup(index: Int): Int {
        val recipe = currentState.recipe
        val instructionStep = recipe.instructions?.get(index)
        val group = recipe.instructionGroups?.find { instructionGroup ->
            instructionGroup.id == instructionStep?.groupId
        } ?: return -1
        group.instructions?.forEachIndexed { indexInGroup, recipeStep ->
            if (recipeStep.id == instructionStep?.id) return indexInGroup
        }
        return -1
    }

    /**
     * Looks only at the steps before index and reports whether any of them belongs to another
     * group. With a and b in g1 and c in g2, index 2 gives true and index 1 gives false.
     */
    fun hasDifferentGroupBefore(index: Int): Boolean {
        val recipe = currentState.recipe
        val instructionStep = recipe.instructions?.get(index)
        recipe.instructions?.forEachIndexed { i, instruction ->
            if (i < index && instruction.groupId != instructionStep?.groupId) return true
            // Reaching index ends the scan, so later steps are never compared.
            if (i >= index) return false
        }
        return false
    }

    /**
     * Mirrors the check above for the steps after index: index 1 gives true because c is in g2,
     * and index 2 gives false as nothing follows.
     */
    fun hasDifferentGroupAfter(index: Int): Boolean {
        val recipe = currentState.recipe
        val instructionStep = recipe.instructions?.get(index)
        recipe.instructions?.forEachIndexed { i, instruction ->
            if (i > index && instruction.groupId != instructionStep?.groupId) return true
        }
        return false
    }

}
