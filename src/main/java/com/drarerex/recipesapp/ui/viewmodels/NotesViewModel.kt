package com.drarerex.recipesapp.ui.viewmodels

import base.BaseViewModel
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import common.AppContextProvider
import mvi.UiState
import recipes.LocalNotesStore
import recipes.LocalNotesStoreImpl
import recipes.NotesRepository
import recipes.NotesRepositoryImpl
import app.ui.state.NotesViewState

/**
 * NotesViewModel
 * Handles the screen logic for the notes screen
 */
class NotesViewModel(
    notesRepository: NotesRepositoryImpl,
    localNotesStore: LocalNotesStoreImpl,
    private val appContextProvider: AppContextProvider
) : BaseViewModel() {

    private val notesRepository: NotesRepository = notesRepository
    private val localNotesStore: LocalNotesStore = localNotesStore

    override fun createInitialState(): UiState = NotesViewState()

    companion object {
        fun isPersonalNotesEnabled(): Boolean {
            // A missing entitlements map is treated as empty.
            val currentConfig = CurrentConfig.config.entitlements ?: mapOf()
            // Notes are enabled unless the config lists "personalNotes", in which case the user
            // must hold that entitlement set to true; an absent user entry counts as disabled.
            return !currentConfig.containsKey("personalNotes") || CurrentUser.entitlements["personalNotes"] == true
        }
    }
}
