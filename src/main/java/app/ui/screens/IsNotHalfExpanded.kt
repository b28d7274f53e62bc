/*
 * Predicate over bottom-sheet states that rejects only HalfExpanded and accepts every other value.
 */
package app.ui.screens

import androidx.compose.material.ModalBottomSheetValue

class IsNotHalfExpanded : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(value: ModalBottomSheetValue) = value != ModalBottomSheetValue.HalfExpanded
}
