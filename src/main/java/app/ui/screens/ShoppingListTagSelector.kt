/*
 * Callback for choosing a tag on a shopping-list recipe. It toggles the recipe's selected tag and
 * re-picks each ingredient's option for the resulting tag. It then replaces the recipe at the same
 * position in the view model's list, rebuilds the flat ingredient list from every recipe, sorts it
 * and pushes it as new state.
 */
package app.ui.screens

import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListTag
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel
import app.ui.state.ShoppingListUpdater

class ShoppingListTagSelector(
    private val viewModel: ShoppingListViewModel,
    private val recipe: ShoppingListRecipe
) : (ShoppingListTag) -> Unit {
    override fun invoke(tag: ShoppingListTag) {
        // A null recipe id becomes -1, which matches only a listed recipe whose id is -1; if
        // nothing matches, the whole update is skipped.
        val id: Long = recipe.recipe.id ?: -1L
        val recipeIndex: Int =
            viewModel.recipes.indexOfFirst {
                it.recipe.id == id
            }
        if (recipeIndex >= 0) {
            val foundRecipe: ShoppingListRecipe = viewModel.recipes[recipeIndex]
            val newTag =
                if (foundRecipe.selectedTag == tag) {
                    // Deselect the tag if it is already selected
                    null
                } else {
                    tag
                }
            val ingredients = (foundRecipe.resolvedIngredients ?: emptyList()).toMutableList()
            // Each ingredient is taken out and a copy is put back at the same index, so the order
            // and the length stay unchanged.
            for (i in ingredients.indices) {
                val ingredient = ingredients[i]
                ingredients.remove(ingredient)
                val copy = ingredient.copy(
                    selectedOption = ingredient.getSelectedOptionForTag(newTag)
                )
                ingredients.add(i, copy)
            }
            // Removing and then inserting at recipeIndex keeps the recipe in its original
            // position.
            viewModel.recipes.remove(foundRecipe)
            viewModel.recipes.add(
                recipeIndex,
                foundRecipe.copy(
                    resolvedIngredients = ingredients,
                    selectedTag = newTag
                )
            )
            // Ingredients from all recipes, not only the edited one, are collected and sorted with
            // the state's current sort type.
            viewModel.recipes.also { recipes ->
                val allIngredients = ArrayList<ShoppingListUIDataModel>().also {
                    for (recipe in recipes) {
                        it.addAll(recipe.resolvedIngredients ?: listOf())
                    }
                }
                val sortedIngredients =
                    ShoppingListViewModel.sortIngredients(
                        allIngredients,
                        viewModel.currentState.sortType
                    )

                viewModel.setState(ShoppingListUpdater(sortedIngredients))
            }
        }
    }
}
