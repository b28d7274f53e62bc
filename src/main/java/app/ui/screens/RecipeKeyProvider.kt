/*
 * Supplies lazy-list item keys for a paged recipe list.
 */
package app.ui.screens

import androidx.paging.compose.LazyPagingItems
import com.drarerex.recipesapp.data.model.Recipe

@Suppress("FunctionName")
internal class RecipeKeyProvider(
    private val recipes: LazyPagingItems<Recipe>
) : (Int) -> String {
    override fun invoke(index: Int): String {
        // peek reads an item without triggering page loads. A slot that has not loaded yet yields
        // -1, giving a key such as "-1_7", and the index suffix keeps every key distinct.
        val recipeId = recipes.peek(index)?.id ?: -1
        return "${recipeId}_$index"
    }
}
