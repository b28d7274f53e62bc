package app.ui.screens

import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel

/**
 * Collapses both menus of the recipes screen.
 */
class RecipesMenuCollapseAction(
    private val viewModel: RecipesViewModel
) : () -> Unit {
    /**
     * Sets both flags to false unconditionally, so calling it when the menus are already closed
     * changes nothing.
     */
    override fun invoke() {
        // The main menu flag is cleared before the submenu flag.
        viewModel.setMenuExpanded(false)
        viewModel.setSubMenuExpanded(false)
    }
}
