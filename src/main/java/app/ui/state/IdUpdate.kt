package app.ui.state

class IdUpdate(
    private val id: Long?
) : (FavouritesViewState) -> FavouritesViewState {
    /**
     * Stores a single id, or null to clear the allergen selection.
     */
    override fun invoke(state: FavouritesViewState): FavouritesViewState =
        state.copy(selectedAllergens = id)
}
