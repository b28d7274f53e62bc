package app.ui.state

/**
 * The nullable id itself is the sheet state, not a separate flag.
 */
class FavouritesRatingSheetUpdate(
    private val id: Long?
) : (FavouritesViewState) -> FavouritesViewState {
    /**
     * Stores the id of the recipe to rate, or null to close the rating sheet.
     */
    override fun invoke(state: FavouritesViewState): FavouritesViewState =
        state.copy(showRateBottomSheet = id)
}
