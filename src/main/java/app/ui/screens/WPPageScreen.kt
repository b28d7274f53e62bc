/*
 * Shows a page fetched by id: the screen starts a one-time load through the view model, follows
 * its state, and lays a back button, title and body over a logo. HtmlView wraps the body HTML in a
 * styled document and loads it base64-encoded into a transparent WebView whose link colour follows
 * the content colour.
 */
package app.ui.screens

import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.WPPageNavigator
import app.ui.state.loadPageContent
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.Spacer
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.drarerex.recipesapp.ui.viewmodels.WPPageViewModel
import com.drarerex.sudachi.R
import java.nio.charset.Charset

/**
 * pageId feeds the load, and navigator only supplies the controller that the back icon pops.
 */
@Composable
fun WPPageScreen(pageId: Long, navigator: WPPageNavigator) {
    // hiltViewModel returns the view model scoped to the nearest ViewModelStoreOwner, so it
    // outlives recomposition.
    val viewModel = hiltViewModel<WPPageViewModel>()
    // Recomposes the screen whenever the view model's state emits, so the title and body appear
    // once loading updates them.
    val state = viewModel.state.collectAsState()

    // Keyed on Unit, the load starts once on entering composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadPageContent(pageId)
    }

    Box(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        // Drawn first in the Box, so the column below is laid over this logo, which sits 200 dp
        // down with 42 dp side insets.
        Icon(
            painterResource(R.drawable.ic_logo),
            null,
            modifier = Modifier.padding(horizontal = 42.dp).padding(top = 200.dp).fillMaxWidth(),
            tint = AppColors.logoTint
        )
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The clickable follows the padding, so only the 24 dp high icon area takes taps, not
            // the 16 dp gaps above and below it.
            Icon(
                painterResource(R.drawable.ic_back),
                null,
                modifier = Modifier.padding(vertical = 16.dp).height(24.dp).clickable {
                    navigator.navController.popBackStack()
                },
                tint = LocalContentColor.current
            )
            Text(text = state.value.title, style = AppTheme.titleLarge)

            Spacer(Modifier.height(61.dp))
            HtmlView(state.value.content)
        }
    }
}

/**
 * The WebView is built once by factory, and update runs after creation and again on recompositions
 * that bring a changed html or colour, reloading the whole document each time.
 */
@Composable
fun HtmlView(html: String, modifier: Modifier = Modifier) {
    val primaryColor = LocalContentColor.current

    // Masking with 0xFFFFFF drops the alpha byte so six hex digits remain, for example ARGB
    // 0xFF1E88E5 becomes #1E88E5.
    val hexColor = String.format("#%06X", 0xFFFFFF and primaryColor.toArgb())

    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // Alpha 0 makes the WebView transparent, so the screen background and the logo
                // behind the column show through.
                setBackgroundColor(0x00000000)
            }
        },
        update = { view ->
            // Wraps the page body in the styled document and loads it base64-encoded
            try {
                // Ordered lists get CSS-counter numerals in 22 px Montserrat placed 20 px left of
                // each item. Body, paragraphs and headings are forced to 17 px and a fixed dark
                // colour, links are set to hexColor, and the html fragment goes into the body as
                // is.
                val document = "<html><head>\n" +
                        "<link href='https://fonts.googleapis.com/css?family=Montserrat' rel='stylesheet'>\n" +
                        "<style>\n" +
                        "        ol {\n" +
                        "            list-style: none;\n" +
                        "            counter-reset: num;\n" +
                        "            padding-left: 0px;\n" +
                        "display: flex;\n" +
                        "  flex-wrap: wrap;" +
                        "        }\n" +
                        "  \n" +
                        "        ol li {\n" +
                        "            counter-increment: num;\n" +
                        "position: relative;\n" +
                        "display: flex;\n" +
                        "margin-left: 25px;\n" +
                        "padding-bottom: 15px;\n" +
                        "font-family: 'Roboto';\n" +
                        "font-size: 17px;\n" +
                        "font-weight: 500;\n" +
                        "        }\n" +
                        "  \n" +
                        "        ol li::before {\n" +
                        "            content: counter(num) \"  \";\n" +
                        "            padding-right: 10px;\n" +
                        "text-align: end;" +
                        "line-height: 20px;\n" +
                        "position: absolute;\n" +
                        "left: -20px;\n" +
                        "font-family: 'Montserrat';\n" +
                        "font-size: 22px;\n" +
                        "font-weight: 700;\n" +
                        "        }\n" +
                        "html { margin: 0; padding: 0 }\n" +
                        "body { margin: 0; padding: 0; font-family: 'Montserrat'; font-weight: 500 !important; font-size: 17px !important; color: #373437 !important; }\n" +
                        "p { font-family: 'Roboto'; font-size: 17px !important; font-weight: 500 !important; text-align: justify !important; text-justify: inter-word !important; color: #373437 !important; }\n" +
                        "p:last-child { font-family: 'Roboto'; margin: 0 !important; padding: 0 !important; }\n" +
                        "h1 { font-family: 'Roboto'; font-weight: 700 !important; font-size: 17px !important; color: #373437 !important; }\n" +
                        "h2 { font-family: 'Roboto'; font-weight: 700 !important; font-size: 17px !important; color: #373437 !important; }\n" +
                        "h3 { font-family: 'Roboto'; font-weight: 700 !important; font-size: 17px !important; color: #373437 !important; }\n" +
                        "h4 { font-family: 'Roboto'; font-weight: 600 !important; font-size: 17px !important; color: #373437 !important; }\n" +
                        "h5 { font-family: 'Roboto'; font-weight: 600 !important; font-size: 17px !important; color: #373437 !important; }\n" +
                        "a { font-family: 'Roboto'; font-weight: 500 !important; font-size: 17px !important; color: ${hexColor} !important; }\n" +
                        "</style></head><body>\n" +
                        "$html\n" +
                        "</body></html>"

                // Base64 keeps characters such as # and % from being misread by loadData. Flag 0
                // is Base64.DEFAULT, and the UTF-8 bytes match the charset declared on the next
                // line.
                val encoded = Base64.encodeToString(document.toByteArray(Charset.forName("UTF-8")), 0)
                view.loadData(encoded, "text/html; charset=utf-8", "base64")
                // Set on each success so that a GONE left by an earlier failure is undone.
                view.visibility = View.VISIBLE
            } catch (e: Exception) {
                // Any exception while building or loading hides the WebView rather than escaping
                // the update block.
                view.visibility = View.GONE
            }
        })
}
