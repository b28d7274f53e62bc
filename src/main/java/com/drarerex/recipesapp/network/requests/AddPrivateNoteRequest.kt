/*
 * Carries the note text for a request that adds a private note.
 */
package com.drarerex.recipesapp.network.requests

data class AddPrivateNoteRequest(
    val notes: String,
)
