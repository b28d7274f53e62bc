/*
 * Shows a scrollable about page. When it enters composition it asks the view model to load once,
 * then draws a back button, a title bar and a short divider. Below those it renders Markdown from
 * a string resource, with headings styled by the shared AboutScreenTextStyle instance.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.halilibo.richtext.ui.material3.RichText
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.markdown.Markdown
import com.drarerex.recipesapp.ui.viewmodels.AboutViewModel
import com.drarerex.sudachi.R
import app.navigation.AboutNavigator
import app.ui.theme.AppColors

@Composable
fun AboutScreen(navigator: AboutNavigator) {
    // hiltViewModel() returns the view model scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    val aboutViewModel: AboutViewModel = hiltViewModel()

    // With the Unit key the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        aboutViewModel.loadAbout()
    }

    // The scroll is on the column itself, so the header and the Markdown body scroll together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // Popping the navigator's back stack returns to whatever destination opened this screen.
        IconButton(
            onClick = { navigator.navController.popBackStack() },
            modifier = Modifier.padding(12.dp)
        ) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        TopBar(stringResource(R.string.label_more_about))
        // The end padding leaves the divider 48dp short of the right edge.
        Divider(modifier = Modifier.padding(end = 48.dp), color = AppColors.divider, thickness = 1.dp)
        Spacer(Modifier.height(24.dp))
        RichText(
            modifier = Modifier.padding(horizontal = 24.dp),
            style = RichTextStyle(headingStyle = AboutScreenTextStyle.instance)
        ) {
            // The Markdown source is read from resources at composition time, so it follows the
            // current locale.
            Markdown(stringResource(R.string.about_section_content))
        }
    }
}
