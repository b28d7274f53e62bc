/*
 * Loads the personal note for id and puts it into NotesViewModel state. The note comes from
 * recipeService when sync is on, otherwise from default shared preferences under the same per-user
 * key format that AddNoteCoroutine builds. Collection happens inside invoke, so the state changes
 * only after the load returns.
 */
package app.ui.state

import androidx.preference.PreferenceManager
import app.recipes.RecipesRepositoryHolder
import app.util.Result
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.ui.viewmodels.NotesViewModel
import kotlinx.coroutines.flow.flow

internal class GetNotesCoroutine(private val viewModel: NotesViewModel, val id: Long) {
    suspend operator fun invoke()= flow<Result<String>> {
        val repo = viewModel.recipesRepository
        val dataSource = repo.repository
        val notes: String = if (CurrentConfig.config.personalNotesSyncEnabled == true)
            dataSource.recipeService.getPersonalNotes(id)
        else {
            val userId = CurrentUser.user?.id ?: " "
            val key = ".personalNotes_${userId}_$id"
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(dataSource.localStore.context)
            // A missing key yields an empty note.
            sharedPreferences.getString(key, "") ?: ""
        }
        emit(Result.Success(notes))
    }.collect { result ->
        viewModel.setState { it.copy(loading = result is Result.EmptyResult) }
        if (result is Result.Success) {
            viewModel.setState {
                val note = result.value
                // Uses the text typed before the load: typed "abc" with a loaded "" enables
                // sending, while blank typed text or text equal to the note disables it.
                val enable =
                    !viewModel.currentState().currentText.isBlank() && viewModel.currentState().currentText != result.value
                it.copy(currentText = result.value, currentNote = note, enableSendButton = enable)
            }
        }
    }
}
