/*
 * UI state holding a page's title and content, both empty by default.
 */
package app.ui.state

import app.ui.base.UiState

data class WPPageState(
    val title: String = "",
    val content: String = ""
) : UiState
