/*
 * Saves the note text typed in NotesViewModel for id, then updates the view state. invoke builds a
 * one-shot flow and collects it at once, so the save finishes in the caller's coroutine before any
 * state changes. On success the input is cleared and the local-notes warning may be raised.
 */
package app.ui.state

import androidx.preference.PreferenceManager
import app.recipes.RecipesRepositoryHolder
import app.util.Result
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.NotesViewModel
import kotlinx.coroutines.flow.flow

internal class AddNoteCoroutine(private val viewModel: NotesViewModel, val id: Long) {
    suspend operator fun invoke()= flow<Result<Unit>> {
        val repo = viewModel.noteRepository
        val text = viewModel.currentState().currentText
        val dataSource = repo.repository
        // Null counts as off, so only an explicit true sends the note to recipeService.
        if (CurrentConfig.config.personalNotesSyncEnabled == true)
            dataSource.recipeService.addPersonalNote(id, text)
        else {
            // With no current user the id part is a single space, so user 7 and id 42 give
            // .personalNotes_7_42.
            val userId = CurrentUser.user?.id ?: " "
            val key = ".personalNotes_${userId}_$id"
            dataSource.localStore.saveString(key, text)
        }
        // If the save throws, invoke fails before this emit and the state stays untouched.
        emit(Result.Success(Unit))
    }.collect { result ->
        viewModel.setState { it.copy(loading = result is Result.EmptyResult) }
        if (result is Result.Success) {
            viewModel.setState {
                it.copy(currentText = "", currentNote = viewModel.currentState().currentText, showRateBottomSheet = false, enableSendButton = false)
            }
            // The local notes warning is shown only once
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(viewModel.appContextProvider.context)
            // Once the flag is true, showLocalNotesWarning is never raised again from here.
            val warningDisplayed = sharedPreferences.getBoolean("LOCAL_NOTES_WARNING", false)
            if (!warningDisplayed) {
                viewModel.appContextProvider.saveBoolean("LOCAL_NOTES_WARNING", true)
                viewModel.setState { state ->
                    state.copy(showLocalNotesWarning = true)
                }
            }
        }
    }
}
