/*
 * Pins a horizontal chain's start to the parent's start and its end to the parent's end, each with
 * a 12 dp margin.
 */
package app.ui.screens

import androidx.constraintlayout.compose.HorizontalChainScope
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
internal object ConstrainPadding : (HorizontalChainScope) -> Unit {
    override fun invoke(constrain: HorizontalChainScope) = with(constrain) {
        start.linkTo(parent.start, margin = 12.dp)
        end.linkTo(parent.end, margin = 12.dp)
    }

}
