/*
 * Keeps a Compose state in sync with whether the WebView has back history.
 */
package app.ui.screens

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

internal class WebNavigationListener(
    private val canGoBackState: MutableState<Boolean>,
) : WebViewClient() {
    /**
     * Refreshed at every page start, so a back handler driven by this state sees the current
     * history.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        canGoBackState.value = view.canGoBack()
    }
}
