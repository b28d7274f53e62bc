/*
 * A reusable constraints lambda that adds no constraints to the scope it receives.
 */
package app.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

// Empty constraints block.
internal object ConstrainAsLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
    }
}
