/*
 * Tests that shopping lists are kept per store id: AddRecipeStorage writes,
 * RemoveIngredientStorage deletes and ShoppingListLoader reads, each over its own
 * ShoppingListStorage. Each storage instance is new but built on the same application context, so
 * what one writes the others read. A recipe added again for the same store replaces its
 * ingredients, and removing the last ingredient leaves the recipe listed with none.
 */
package app.shoppinglist

import androidx.test.core.app.ApplicationProvider
import app.recipes.repository.ShoppingListStorage
import com.drarerex.recipesapp.data.model.IngredientOptionUIDataModel
import com.drarerex.recipesapp.data.model.Recipe
import com.drarerex.recipesapp.data.model.ShoppingListRecipe
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.KeyValuePersistentData

/** The shopping lists as the graph joins them: one storage per store id, behind the loader and writers. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListStorageTest {
    /**
     * A new instance on every call; persistence under the shared context is what links the writers
     * and the loader.
     */
    private fun storage() = ShoppingListStorage(KeyValuePersistentData(ApplicationProvider.getApplicationContext()))

    /**
     * One ingredient row per id, each with a single option named "product <id>", so the selected
     * option can be checked by name.
     */
    private fun recipe(id: Long, vararg ingredientIds: Long) = ShoppingListRecipe(
        Recipe(id, "recipe $id"), 2,
        ingredientIds.map { ShoppingListUIDataModel(id, it, "recipe $id", listOf(IngredientOptionUIDataModel("sku$it", "product $it", "", 1, "500", "g", "1.99"))) },
        emptyList(), emptyList(), null
    )

    @Test
    fun addsReplacesAndRemovesPerStore() {
        val loader = ShoppingListLoader().apply { storage = storage() }
        AddRecipeStorage(storage()).apply {
            addRecipe("ah", recipe(1, 10, 11))
            addRecipe("ah", recipe(2, 20))
            // Re-adding recipe 1 for "ah" replaces ingredients 10 and 11 with 12 and keeps its
            // place before recipe 2.
            addRecipe("ah", recipe(1, 12))
            addRecipe("jumbo", recipe(3, 30))
        }
        // Removes ingredient 20 from recipe 2 in "ah"; the recipe stays with an empty ingredient
        // list.
        RemoveIngredientStorage(storage()).removeIngredient(2, 20, "ah")

        val lists = loader.getAllRecipes("ah")
        assertEquals(listOf(1L, 2L), lists.map { it.recipe.id })
        assertEquals(listOf(listOf(12L), emptyList<Long>()), lists.map { r -> r.resolvedIngredients.map { it.wpIngredientId } })
        assertEquals("product 12", lists[0].resolvedIngredients[0].findSelectedOption()?.name)
        assertEquals(listOf(3L), loader.getAllRecipes("jumbo").map { it.recipe.id })
        // A store id with nothing added gives an empty list, not an error.
        assertEquals(emptyList<ShoppingListRecipe>(), loader.getAllRecipes("other"))
    }
}
