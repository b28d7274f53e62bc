package app.shoppinglist

import com.drarerex.recipesapp.data.model.Ingredient
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListTag
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import repositories.RecipesRepository
import sorting.ProductComparator

/**
 * Builds a ShoppingListRecipe from the remote resolve response for one recipe.
 */
class RecipeResolver(
    private val api: RecipesRepository,
) : RecipeResolveUseCase {
    override suspend fun resolve(
        region: String,
        recipeId: Long,
        recipeName: String,
        recipeIngredients: List<Ingredient>,
        page: Int,
        pageSize: Int,
    ): ShoppingListRecipe {
        val htmlResp = api.resolveRecipe(
            recipeIngredients = recipeIngredients,
            region = region,
            page = page,
            pageSize = pageSize,
        )
        // Items without an ingredient are skipped, so output indices may not match response
        // indices.
        val shoppingIngredients = htmlResp.ingredients.orEmpty().mapIndexedNotNull { idx, ri ->
            val ing = ri.ingredient ?: return@mapIndexedNotNull null
            // Products are sorted first, so defaultId below is the first product after sorting.
            val ingredients = ing.products.orEmpty().sortedWith(ProductComparator()).map {
                // Missing product fields become empty strings; brandName is then a single space
                // when both names are absent.
                IngredientOptionUIDataModel(
                    id = it.product?.sku.orEmpty(),
                    brandName = "${it.product?.brandName.orEmpty()} ${it.product?.name.orEmpty()}",
                    image = it.product?.imageUrl.orEmpty(),
                    quantity = it.quantity,
                    description = it.product?.packagingQuantity?.toString().orEmpty(),
                    symbol = it.product?.packagingUnit?.symbol.orEmpty(),
                    price = (it.product?.salePrice ?: it.product?.originalPrice ?: 0.0f).toString(),
                    filterValues = it.product?.tags.orEmpty(),
                    tags = it.tags.orEmpty()
                )
            }
            ShoppingListUIDataModel(
                recipeId = recipeId,
                wpIngredientId = ri.recipeIngredient?.ref ?: 0L,
                recipeName = recipeName,
                ingredients = ingredients,
                optional = ing.optional ?: false,
                defaultId = ingredients.firstOrNull()?.id,
            )
        }
        val recipe = Recipe(recipeId, recipeName)
        val shoppingFilters = htmlResp.filters.orEmpty().map {
            ShoppingListTag(it.name.orEmpty(), it.tags.orEmpty())
        }
        // Yield defaults to 1 when the response omits it.
        return ShoppingListRecipe(
            recipe,
            htmlResp.yield ?: 1,
            shoppingIngredients,
            recipeIngredients,
            shoppingFilters,
            null,
        )
    }
}
