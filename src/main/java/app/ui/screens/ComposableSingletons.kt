package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.drarerex.sudachi.R

/**
 * Each lambda is created once and shared, so every call site reuses the same instance.
 */
object ComposableSingletonsKt {
    val sortIcon: ComposableLambda = composableLambdaInstance(
        -831031712, false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            Icon(
                painterResource(R.drawable.ic_sort),
                null,
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            // Required on the skip path so the composer's group structure stays balanced.
            composer.skipToGroupEnd()
        }
    }

    val addToBasketLabel: ComposableLambda = composableLambdaInstance(
        2094095733, false
    ) { button: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            Text(
                stringResource(R.string.action_add_to_basket),
                style = AppTheme.typography.button.copy(color = k1.w_2.f)
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    val deleteIcon: ComposableLambda = composableLambdaInstance(
        -439074035, false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            Icon(
                painterResource(R.drawable.ic_delete),
                null,
                tint = MaterialTheme.colorScheme.error
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    val eyeIcon: ComposableLambda = composableLambdaInstance(
        -2131230410, false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            Icon(
                painterResource(R.drawable.ic_eye),
                null,
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
