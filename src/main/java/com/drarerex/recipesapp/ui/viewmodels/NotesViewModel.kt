/*
 * Backs the notes screen. getNotes and addNote each launch a coroutine in viewModelScope that runs
 * GetNotesCoroutine or AddNoteCoroutine with this view model and the given id. A companion check
 * decides whether personal notes are available.
 */
package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.recipes.RecipesRepositoryHolder
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import persistence.KeyValuePersistentData
import recipes.NotesLoader
import recipes.PersonalNotesLoader
import app.ui.state.AddNoteCoroutine
import app.ui.state.GetNotesCoroutine
import app.ui.state.NotesViewState
import kotlinx.coroutines.launch

/**
 * NotesViewModel
 * Handles the screen logic for the notes screen
 */
class NotesViewModel(
    notesRepository: NotesLoader,
    localNotesStore: PersonalNotesLoader,
    val appContextProvider: KeyValuePersistentData
) : BaseViewModel<NotesViewState>() {

    // Notes are read through recipesRepository (GetNotesCoroutine) and saved through
    // noteRepository (AddNoteCoroutine).
    val recipesRepository: RecipesRepositoryHolder = notesRepository
    val noteRepository: RecipesRepositoryHolder = localNotesStore

    override fun createInitialState(): NotesViewState = NotesViewState()

    fun getNotes(id: Long) {
        viewModelScope.launch { GetNotesCoroutine(this@NotesViewModel, id)() }
    }

    fun addNote(id: Long) {
        viewModelScope.launch { AddNoteCoroutine(this@NotesViewModel, id)() }
    }

    companion object {
        fun isPersonalNotesEnabled(): Boolean {
            // A null entitlements map counts as empty. The feature is on unless the config lists
            // personalNotes; in that case the user's entitlement must be exactly true. With the
            // key present and the user entry missing, null == true gives false.
            val currentConfig = CurrentConfig.config.entitlements ?: mapOf()
            return !currentConfig.containsKey("personalNotes") || CurrentUser.entitlements["personalNotes"] == true
        }
    }
}
