/*
 * Fetches a page's content from the view model's repository and writes its title and content into
 * the screen state.
 */
package app.ui.state

import com.drarerex.recipesapp.ui.viewmodels.WPPageViewModel
import app.util.Result
import kotlinx.coroutines.flow.flow

/**
 * The flow emits once, so collect returns only after that fetch finishes.
 */
suspend fun WPPageViewModel.loadPageContent(pageId: Long) = flow {
        emit(Result.Success(repository.getPageContent(pageId)))
    }.collect { result ->
        when (result) {
            is Result.Success -> setState {
                WPPageState(
                    title = result.data.title,
                    content = result.data.content
                )
            }
            else -> {

            }
        }
    }
