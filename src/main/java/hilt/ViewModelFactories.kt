/*
 * Builds a view-model factory inside a composable. When the owner supplies a default factory, it
 * walks the wrapper chain of the context from a1_2.b_4.current up to the hosting
 * ComponentActivity, then passes both the activity and the factory to c_2.a.
 */
package hilt

import a2.a1_2
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.u0_2
import qd.c_2

object ViewModelFactories {
    @JvmStatic
    @Composable
    fun createViewModelFactory(owner: u0_2): c_2? {
        // Owners without a default factory get null.
        if (owner is HasDefaultViewModelProviderFactory) {
            var context: Context = a1_2.b_4.current
            val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
            // Unwrap the context until the hosting activity is found
            while (true) {
                // A context that is not a wrapper ends the chain with no activity found, so the
                // call fails instead of looping.
                if (context !is ContextWrapper) {
                    throw IllegalStateException(
                        "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                    )
                }
                if (context is ComponentActivity) {
                    return c_2.a(
                        context,
                        defaultViewModelProviderFactory
                    )
                }
                // Each pass returns, throws or steps one wrapper inward.
                context = context.baseContext
            }
        }
        return null
    }
}
