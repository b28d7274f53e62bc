package app.license.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import k1.w_2

@Composable
internal fun LicenseScreenBody() {
    Surface(
        shape = RoundedCornerShape(4.dp),
        color = w_2.f,
        content = LicenseComposables.expiredContent,
    )
}
