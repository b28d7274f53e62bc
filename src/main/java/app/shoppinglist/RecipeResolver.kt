/*
 * Turns a recipe's ingredients into a shopping-list entry for one merchant. For ordinary merchants
 * it sends the ingredients to the recipes repository. It then maps each resolved ingredient to a
 * row whose options are the sorted products and whose default choice is the first of them. The
 * response's filters become tags.
 */
package app.shoppinglist

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListTag
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store
import app.recipes.repository.RecipesRepository
import sorting.ProductComparator

class RecipeResolver(
    private val api: RecipesRepository,
) : RecipeResolveUseCase {
    override suspend fun resolve(
        merchantId: String,
        recipeId: Long,
        recipeName: String,
        recipeIngredients: List<Ingredient>,
        servings: Int,
        yield: Int,
    ): ShoppingListRecipe {
        // My groceries has no merchant: its list keeps the recipe's own ingredients, with no products.
        if (merchantId == Store.MY_GROCERIES.id) return ShoppingListRecipe(Recipe(recipeId, recipeName), yield,
            recipeIngredients.map { ShoppingListUIDataModel(recipeId, it.id ?: 0L, recipeName, emptyList()) }, recipeIngredients, emptyList(), null)
        val resolveResponse = api.resolveRecipe(
            ingredients = recipeIngredients,
            merchantId = merchantId,
            servings = servings,
            yield = yield,
        )
        // Resolved entries without an ingredient are dropped, so the result can be shorter than
        // the response's ingredient list.
        val shoppingIngredients = resolveResponse.ingredients.orEmpty().mapIndexedNotNull { idx, ri ->
            val ing = ri.ingredient ?: return@mapIndexedNotNull null
            // Products are sorted first, so selectedOption below is the first product after sorting.
            val ingredients = ing.products.orEmpty().sortedWith(ProductComparator()).map {
                // Missing product fields become empty strings; name is then a single space
                // when both names are absent.
                IngredientOptionUIDataModel(
                    id = it.product?.sku.orEmpty(),
                    name = "${it.product?.brandName.orEmpty()} ${it.product?.name.orEmpty()}",
                    imageUrl = it.product?.imageUrl.orEmpty(),
                    quantity = it.quantity,
                    amount = it.product?.packagingQuantity?.toString().orEmpty(),
                    unit = it.product?.packagingUnit?.symbol.orEmpty(),
                    price = (it.product?.salePrice ?: it.product?.originalPrice ?: 0.0f).toString(),
                    parentTags = it.product?.tags.orEmpty(),
                    tags = it.tags.orEmpty()
                )
            }
            ShoppingListUIDataModel(
                recipeId = recipeId,
                wpIngredientId = ri.recipeIngredient?.ref ?: 0L,
                recipeName = recipeName,
                ingredientOptions = ingredients,
                optional = ing.optional ?: false,
                selectedOption = ingredients.firstOrNull()?.id,
            )
        }
        val recipe = Recipe(recipeId, recipeName)
        // Filters with no name get an empty name, and missing tag lists become empty.
        val shoppingFilters = resolveResponse.filters.orEmpty().map {
            ShoppingListTag(it.name.orEmpty(), it.tags.orEmpty())
        }
        // The yield stored is the one the response reports, defaulting to 1, not the yield
        // argument; the caller's ingredient list is kept unchanged beside the resolved rows.
        return ShoppingListRecipe(
            recipe,
            resolveResponse.yield ?: 1,
            shoppingIngredients,
            recipeIngredients,
            shoppingFilters,
            null,
        )
    }
}
