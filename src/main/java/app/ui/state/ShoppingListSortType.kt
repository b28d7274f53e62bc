package app.ui.state

/**
 * How the shopping list is ordered: grouped by recipe or by ingredient name.
 */
enum class ShoppingListSortType { RECIPE, INGREDIENT }
