package app.ui.base

import androidx.lifecycle.ViewModel
import app.navigation.AuthRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Marker of a screen's state.
 */
interface UiState

/**
 * A view model holding one screen state of type S, changed only by reducers (S) -> S, and the
 * auth-flow route it asks the screen to navigate to.
 */
abstract class BaseViewModel<S : UiState> : ViewModel() {
    /**
     * Called on first access to the state rather than in the base constructor. Because of this, a
     * subclass can build its initial state from its own fields.
     */
    abstract fun createInitialState(): S

    private val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }
    val state: StateFlow<S> get() = mutableState
    val currentState: S get() = mutableState.value
    fun currentState(): S = currentState

    /**
     * update retries the reducer if the state changed between its read and its write, so a reducer
     * can run more than once and must not have side effects.
     */
    fun setState(reducer: (S) -> S) = mutableState.update(reducer)

    private val mutableDestination = MutableStateFlow<AuthRoute?>(null)
    val navigationDestination: StateFlow<AuthRoute?> get() = mutableDestination

    /**
     * A destination stays set until onNavigated clears it. Setting the same route again before
     * that emits nothing, because a StateFlow drops equal values.
     */
    fun navigate(route: AuthRoute) {
        mutableDestination.value = route
    }

    fun onNavigated() {
        mutableDestination.value = null
    }
}
