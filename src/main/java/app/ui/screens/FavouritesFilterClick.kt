/*
 * Click handler that opens the favourites filters by setting ShowFiltersUpdate(true) on the view
 * model.
 */
package app.ui.screens

import app.ui.state.ShowFiltersUpdate
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel

@Suppress("FunctionName")
internal class FavouritesFilterClick(
    private val viewModel: FavouritesViewModel
) : () -> Unit {
    override fun invoke() =
        viewModel.setState(ShowFiltersUpdate(true))
}
