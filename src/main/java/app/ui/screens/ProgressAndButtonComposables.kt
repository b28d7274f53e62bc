/*
 * Holds two z0.a_2 values built once when the object initializes, one wrapping
 * ProgressIndicatorComposable and one wrapping ResetPasswordButtonComposable.
 */
package app.ui.screens

object ProgressAndButtonComposables {
    val progressIndicatorLambda: z0.a_2 =
        z0.a_2(-1572346823, ProgressIndicatorComposable, false)
    val resetPasswordButtonLambda: z0.a_2 =
        z0.a_2(-1829170029, ResetPasswordButtonComposable, false)
}
