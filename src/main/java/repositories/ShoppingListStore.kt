package repositories

/**
 * Where the shopping lists are kept.
 */
interface ShoppingListStore
