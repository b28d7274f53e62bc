/*
 * Describes one quick filter, optionally listing the recipe ids it covers.
 */
package app.ui.state

data class QuickFilter(
    val taxonomy: String,
    val name: String,
    val id: Long,
    val recipeIds: List<Long>? = null,
) {
    companion object {
        val ALL = QuickFilter("ALL", "", -111L, null)
    }
}
