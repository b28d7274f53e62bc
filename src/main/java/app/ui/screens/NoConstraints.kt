/*
 * Constraint block that sets nothing, leaving the element unconstrained.
 */
package app.ui.screens

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionName")
internal object NoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {}
}
