/*
 * Resolves the view model's recipe against its selected store through the repository and writes
 * the outcome into the view state. A missing recipe or store, or any exception while resolving,
 * becomes a Result.Error, which only clears the loading flag.
 */
package app.ui.state

import app.util.Result
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class ResolveRecipeJob(private val viewModel: ShoppingListIntermediateViewModel) {
    suspend fun run() {
        flow<Result<ShoppingListRecipe>> {
            val recipe = viewModel.recipe
            if(recipe == null) {
                emit(Result.Error(IllegalStateException("Recipe is null")))
                return@flow
            }
            val store = viewModel.store
            if(store == null) {
                emit(Result.Error(IllegalStateException("Store is null")))
                return@flow
            }
            // Missing recipe fields fall back to id -1, an empty name, no ingredients and 2
            // servings.
            emit(Result.Success(viewModel.repository.resolve(
                store.id,
                recipe.id ?: -1,
                recipe.name ?: "",
                recipe.ingredients ?: emptyList(),
                recipe.servings ?: 2,
                viewModel.currentState.`yield`,
            )))
        }.catch { emit(Result.Error(it)) }.collectLatest { response ->
            viewModel.setState {
                // Loading is true only for Result.EmptyResult; success and error both clear it.
                it.copy(
                    loading = response is Result.EmptyResult
                )
            }
            when(response) {
                is Result.Success -> {
                    val list = response.data.resolvedIngredients.map{
                        // Optional ingredients keep their options but with every quantity set to
                        // 0, so an optional quantity of 3 becomes 0.
                        if(!it.optional)  it
                        else it.copy(ingredientOptions = it.ingredientOptions.map{ ing -> ing.copy(quantity = 0)})
                    }
                    viewModel.setState { it.copy(recipe = response.data.copy(resolvedIngredients = list)) }
                }
                else -> {}
            }
        }
    }
}
