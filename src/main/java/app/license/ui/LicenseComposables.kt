/*
 * Holds composable lambdas linking the license dialog's surface to its expired-message body.
 */
package app.license.ui

import androidx.compose.runtime.Composable

internal object LicenseComposables {

    val screenContent: @Composable () -> Unit = { LicenseScreenBody() }

    val expiredContent: @Composable () -> Unit = { LicenseExpiredBody() }
}
