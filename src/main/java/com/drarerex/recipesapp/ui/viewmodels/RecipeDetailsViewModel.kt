package com.drarerex.recipesapp.ui.viewmodels

import app.ads.AppOpenAdManager
import analytics.AnalyticsClient
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.drarerex.recipesapp.data.model.Recipe
import common.AppContextProvider
import kotlinx.coroutines.launch
import mvi.UiState
import recipes.FavoriteAdder
import recipes.FavoriteAdderImpl
import app.recipes.FavoriteRecipesLoader
import recipes.FavoriteRecipesLoaderImpl
import app.recipes.FavoriteRemover
import recipes.FavoriteRemoverImpl
import recipes.RecipeCache
import recipes.RecipeCacheImpl
import recipes.RecipeRepository
import repository.RecipeRepositoryImpl
import app.shoppinglist.AddRecipeStorage
import shoppinglist.AddRecipeStorageImpl
import app.shoppinglist.RemoveIngredientStorage
import shoppinglist.RemoveIngredientStorageImpl
import app.shoppinglist.ShoppingListRepository
import shoppinglist.ShoppingListRepositoryImpl
import state.RecipeDetailsViewState
import app.ui.state.SelectIngredientsTabReducer

/**
 * RecipeDetailsViewModel
 * Handles the screen logic for the recipe details and interacts with the shoppingList use case
 */
class RecipeDetailsViewModel(
    recipeRepository: RecipeRepositoryImpl,
    shoppingListRepository: ShoppingListRepositoryImpl,
    addRecipeStorage: AddRecipeStorageImpl,
    removeRecipeStorage: RemoveIngredientStorageImpl,
    favoriteRecipesLoader: FavoriteRecipesLoaderImpl,
    favoriteRemover: FavoriteRemoverImpl,
    favoriteAdder: FavoriteAdderImpl,
    recipeCache: RecipeCacheImpl,
    appContextProvider: AppContextProvider,
    analyticsTracker: AnalyticsClient,
    val appOpenAdManager: AppOpenAdManager,
    val context: Context
) : BaseViewModel() {

    private val recipeRepository: RecipeRepository = recipeRepository
    private val shoppingListRepository: ShoppingListRepository = shoppingListRepository
    private val addRecipeStorage: AddRecipeStorage = addRecipeStorage
    private val removeRecipeStorage: RemoveIngredientStorage = removeRecipeStorage
    private val favoriteRecipesLoader: FavoriteRecipesLoader = favoriteRecipesLoader
    private val favoriteRemover: FavoriteRemover = favoriteRemover
    private val favoriteAdder: FavoriteAdder = favoriteAdder
    private val recipeCache: RecipeCache = recipeCache
    private val analyticsTracker: AnalyticsTracker = analyticsTracker

    init {
        viewModelScope.launch {
        }
        // Applied once at construction, before any recipe is loaded.
        reduce(SelectIngredientsTabReducer(this))
    }

    override fun createInitialState(): UiState = RecipeDetailsViewState(
        recipe = Recipe(), selectedTab = "",
        selectedYield = 0,
        shoppingList = null,
        emptyList(), false, null, false, emptyMap()
    )

    /**
     * Returns the number of steps in the group of the step at index, or 0 when the recipe has no
     * groups or no group matches. An index outside the instructions list throws.
     */
    fun getGroupStepCount(index: Int): Int {
        val recipe = (currentState as RecipeDetailsViewState).recipe
        val instructionStep = recipe.instructions?.get(index)
        val group = recipe.instructionGroups?.find { recipe ->
            recipe.id == instructionStep?.groupId
        } ?: return 0
        return group.instructions?.size ?: 0
    }

    /**
     * Returns the zero-based position of the step at index within its own group, matched by step
     * id, or -1 when no group or step matches. For group steps [a, b, c] and the step being b, the
     * result is 1.
     */
    fun getStepIndexInGroup(index: Int): Int {
        val recipe = (currentState as RecipeDetailsViewState).recipe
        val instructionStep = recipe.instructions?.get(index)
        val group = recipe.instructionGroups?.find { recipe ->
            recipe.id == instructionStep?.groupId
        } ?: return -1
        group.instructions?.forEachIndexed { index, recipeStep ->
            if (recipeStep.id == instructionStep?.id) return index
        }
        return -1
    }

    /**
     * True when any earlier step belongs to another group. The loop stops at index, so only steps
     * 0 until index are checked.
     */
    fun hasDifferentGroupBefore(index: Int): Boolean {
        val recipe = (currentState as RecipeDetailsViewState).recipe
        val instructionStep = recipe.instructions?.get(index)
        recipe.instructions?.forEachIndexed { i, instruction ->
            if (i < index && instruction.groupId != instructionStep?.groupId) return true
            if (i >= index) return false
        }
        return false
    }

    /**
     * True when any later step belongs to a different group. With group ids [1, 1, 2] and index 0,
     * the step at 2 differs, so the result is true.
     */
    fun hasDifferentGroupAfter(index: Int): Boolean {
        val recipe = (currentState as RecipeDetailsViewState).recipe
        val instructionStep = recipe.instructions?.get(index)
        recipe.instructions?.forEachIndexed { i, instruction ->
            if (i > index && instruction.groupId != instructionStep?.groupId) return true
        }
        return false
    }

}
