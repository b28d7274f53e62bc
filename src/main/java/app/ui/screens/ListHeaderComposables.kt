/*
 * Keeps composable lambdas in object properties so every caller shares the same instances; the two
 * header lambdas pass their LazyItemScope receiver to the matching header object.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ListHeaderComposables {
    /**
     * Created once and reused.
     */
    val closeIconLambda: @Composable () -> Unit = { CloseIconComposable() }
    val optionalHeaderLambda: @Composable LazyItemScope.() -> Unit = { OptionalListHeaderComposable(this) }
    val unresolvedHeaderLambda: @Composable LazyItemScope.() -> Unit = { UnresolvedListHeaderComposable(this) }
}
