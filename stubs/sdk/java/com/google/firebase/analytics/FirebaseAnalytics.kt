// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the real SDK collects
// nothing here (no google-services.json, so no google_app_id, and no Play services). Only the
// members the app calls; logged events are kept in memory, in the order they were logged.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Every event logged so far, as Firebase received it: name, then parameters. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        // Keeps any name; the SDK drops invalid event names.
        loggedEvents.add(name to params)
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
