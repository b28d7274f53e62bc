package app.ui.screens

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import app.navigation.WebViewNavigator

/**
 * Back presses go to the page history only while it has somewhere to return to; otherwise they
 * fall through to the next handler, such as navigation.
 */
@Composable
internal fun WebViewScreen(url: String, navigator: WebViewNavigator) {
    var canBack = remember { mutableStateOf(false) }
    var webview by remember { mutableStateOf<WebView?>(null) }
    // The handler reads the view captured by update, so it does nothing until the first update has
    // run.
    BackHandler(canBack.value) { webview?.goBack() }
    AndroidView(
        factory = {
            WebView(it).apply {
                settings.apply {
                    javaScriptEnabled = true
                }
                // Set before the first load so the back state is tracked from the first page.
                webViewClient = WebNavigationListener(canBack)
                settings.apply {
                    // Enable responsive layout
                    loadWithOverviewMode = true
                    // Zoom out if the content width is greater than the width of the viewport
                    useWideViewPort = true
                    // Allow zoom to fit the content to the screen
                    setSupportZoom(true)
                }
            }
        },
        update = {
            if (webview !== it) it.loadUrl(url)
            webview = it
        }
    )
}
