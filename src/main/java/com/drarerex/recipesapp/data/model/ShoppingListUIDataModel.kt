/*
 * Models one shopping-list ingredient of a recipe and picks which of its options is chosen, from a
 * stored selection or by ranking options against a tag's values.
 */
package com.drarerex.recipesapp.data.model

data class ShoppingListUIDataModel(
    val recipeId: Long,
    val wpIngredientId: Long,
    val recipeName: String,
    val ingredientOptions: List<IngredientOptionUIDataModel>,
    val optional: Boolean = false,
    val selectedOption: String? = null,
    val ingredientNote: String? = null
) {

    fun findSelectedOption(): IngredientOptionUIDataModel? {
        // A non-blank selection matching no option id yields null, with no fallback.
        if (!selectedOption.isNullOrBlank()) {
            return ingredientOptions.firstOrNull { it.id == selectedOption }
        }
        // With no selection the first option is used; an empty list gives null.
        return ingredientOptions.firstOrNull()
    }

    fun getSelectedOptionForTag(tag: ShoppingListTag?): String? {
        // Without a tag the first option's id is taken.
        if (tag == null) {
            return ingredientOptions.firstOrNull()?.id
        }

        // Parent tag matches weigh 2, tag matches 1; ties keep the original list order.
        val sortedOptions = ingredientOptions.sortedWith(object : Comparator<IngredientOptionUIDataModel> {
            override fun compare(first: IngredientOptionUIDataModel?, second: IngredientOptionUIDataModel?): Int {
                var score = 0
                tag.tagValues.forEach { tagValue ->
                    if (tagValue in (first?.parentTags ?: emptyList())) score += 2
                    if (tagValue in (second?.parentTags ?: emptyList())) score -= 2
                    if (tagValue in (first?.tags ?: emptyList())) score += 1
                    if (tagValue in (second?.tags ?: emptyList())) score -= 1
                }
                if (score == 0) {
                    // On equal scores an earlier option compares as greater, so after reversal it
                    // comes first.
                    return ingredientOptions.indexOfFirst { it.id == second?.id } -
                        ingredientOptions.indexOfFirst { it.id == first?.id }
                }
                return score
            }
        }).reversed()

        val bestMatch = sortedOptions.firstOrNull()
        // The top option is returned only if it matches at least one tag value; e.g. all options
        // scoring zero gives null.
        tag.tagValues.forEach { tagValue ->
            if (tagValue in (bestMatch?.tags ?: emptyList()) ||
                tagValue in (bestMatch?.parentTags ?: emptyList())
            ) {
                return bestMatch?.id
            }
        }
        return null
    }
}
