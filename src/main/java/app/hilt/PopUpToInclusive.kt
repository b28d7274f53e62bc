/*
 * Marks a popUpTo so that the target destination is removed too.
 */
package app.hilt

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override operator fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
