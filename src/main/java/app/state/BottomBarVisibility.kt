package app.state

import androidx.lifecycle.MutableLiveData

/**
 * Whether the bottom bar may show; it starts visible, and BottomBar shows it on the tab routes.
 */
object BottomBarVisibility {
    val liveData: MutableLiveData<Boolean> = MutableLiveData(true)
}
