/*
 * Saves and reads a personal note for recipe 103 through a fresh NotesViewModel from
 * wordPressGraph on each call, so a read only succeeds if the note was stored outside the view
 * model. The first test signs in with a server-issued token and expects no key starting with
 * .personalNotes_. The second turns sync off in the shared config, clears the user and stops the
 * server, so only the preferences can answer.
 */
package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.ui.state.AddNoteCoroutine
import app.ui.state.GetNotesCoroutine
import app.ui.state.NotesTextStateUpdate
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.cache.CurrentUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.KeyValuePersistentData
import stubs.servers.WordPressServer

/** Personal notes: synced with the server when config.json turns sync on, else kept in preferences. */
@RunWith(RobolectricTestRunner::class)
class NotesViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = KeyValuePersistentData(context)
    private lateinit var wp: WordPressServer

    @Before
    fun setUp() {
        CurrentConfig.getConfig(context)
        wp = WordPressServer.start(port = 0)
    }

    @After
    fun tearDown() = wp.stop()

    private fun model() = wordPressGraph(context, store, wp).notesViewModelProvider.get()

    /**
     * Sets the text through NotesTextStateUpdate, then runs AddNoteCoroutine to completion. It
     * returns the model so its state after saving can be checked.
     */
    private fun save(text: String) = runBlocking {
        val model = model()
        model.setState(NotesTextStateUpdate(text, model))
        AddNoteCoroutine(model, 103)()
        model
    }

    /**
     * A read runs GetNotesCoroutine on a new model and returns the note it loaded.
     */
    private fun read() = runBlocking { model().also { GetNotesCoroutine(it, 103)() }.currentState.currentNote }

    @Test
    fun notesAreSyncedWithTheServerForTheSignedInUser() {
        assertEquals(true, CurrentConfig.config.personalNotesSyncEnabled)
        store.put(".jwtToken", wp.issueToken(WordPressServer.USER_EMAIL))

        val saved = save("Less garlic")

        // After a successful save the input text is emptied.
        assertEquals("", saved.currentState.currentText)
        assertEquals("Less garlic", read())
        val local = PreferenceManager.getDefaultSharedPreferences(context).all.keys.filter { it.startsWith(".personalNotes_") }
        assertEquals(emptyList<String>(), local)
    }

    @Test
    fun withoutSyncNotesAreKeptInPreferencesPerUserAndRecipe() {
        // The config is replaced with a copy that has sync off; the server is stopped so no
        // request can succeed.
        CurrentConfig.config = CurrentConfig.config.copy(personalNotesSyncEnabled = false)
        CurrentUser.user = null
        wp.stop()

        val saved = save("Add chili")

        // With no user, the user part of the key is a single space, followed by recipe id 103.
        assertEquals("Add chili", PreferenceManager.getDefaultSharedPreferences(context).getString(".personalNotes_ _103", null))
        assertEquals("Add chili", read())
        // Saving locally flags the warning that notes are not synced.
        assertTrue(saved.currentState.showLocalNotesWarning)
    }
}
