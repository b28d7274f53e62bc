package app.ui.state

/**
 * Sets only isLoading; every other field is kept.
 */
class LoadingFlagUpdater(
 private val loading: Boolean
) : (LoadingState) -> LoadingState {
 override fun invoke(state: LoadingState): LoadingState {
  return state.copy(isLoading = loading)
 }
}
