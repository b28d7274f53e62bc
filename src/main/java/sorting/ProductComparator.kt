package sorting

import com.drarerex.recipesapp.network.response.RecipeApiIngredientProduct

/**
 * Orders the products of one ingredient by their index in the resolve response; products without
 * an index come last.
 */
class ProductComparator : Comparator<RecipeApiIngredientProduct> {
    /**
     * A missing index counts as Int.MAX_VALUE, so a product whose index is Int.MAX_VALUE ties with
     * unindexed ones.
     */
    override fun compare(first: RecipeApiIngredientProduct, second: RecipeApiIngredientProduct): Int =
        compareValues(first.index ?: Int.MAX_VALUE, second.index ?: Int.MAX_VALUE)
}
