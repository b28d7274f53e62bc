/*
 * Suspend effect that hides the given modal bottom sheet; the call suspends until the hide
 * animation ends or is cancelled.
 */
package app.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Suppress("FunctionName")
internal class RecipeDetailsSheetEffect(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        sheetState.hide()
}
