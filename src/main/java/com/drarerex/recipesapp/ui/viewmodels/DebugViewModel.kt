package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the debug base-URL dialog is shown: a shake sets it, closing the dialog clears it.
 */
class DebugViewModel : ViewModel() {
    /**
     * Starts false, so the dialog stays hidden until a shake.
     */
    val shakeTriggered = MutableStateFlow(false)
}
