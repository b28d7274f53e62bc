/*
 * Defines three lambda values, each built by passing an integer key, a lambda and false to z0.a_2.
 * Each lambda masks its changed argument and checks composer.t(); if both tests pass it only calls
 * composer.z(), otherwise it emits content. The two button lambdas emit a 24.dp drawable, an
 * 8.dp-wide call and a text label, and differ only in resources and color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppThemeValues
import com.drarerex.sudachi.R

/**
 * The mask 0xb keeps bits 0, 1 and 3, so changed values 2 and 6 both yield 2 and can take the
 * first branch, while 3 yields 3 and cannot.
 */
val IndicatorLambda = z0.a_2(-612232911, { composer: r0.j_2, changed: Int ->
    // Nothing changed since the last composition: skip this group
    if ((changed and 0xb) == 2 && composer.t()) {
        composer.z()
    } else {
        // The tint is field a of the value read through composer.w(p0.q0_2.a_5), looked up each
        // time this branch runs.
        l0.h2_2.b(
            n0.b_2.a(),
            null,
            Modifier.size(36.dp),
            (composer.w(p0.q0_2.a_5) as p0.p0_2).a,
            composer,
            432,
            0,
        )
    }
}, false)

val LogoutButtonLambda = z0.a_2(581058944, { scope: a0.b2_2, composer: r0.j_2, changed: Int ->
    if ((changed and 0x51) == 16 && composer.t()) {
        // The mask 0x51 keeps bits 0, 4 and 6; changed 18 yields 16 and, with composer.t() true,
        // reaches this call, while changed 17 yields 17 and goes to the else branch.
        composer.z()
    } else {
        l0.h2_2.a(
            e2.b_2.a(R.drawable.ic_logout, composer),
            null,
            Modifier.size(24.dp),
            (composer.w(p0.q0_2.a_5) as p0.p0_2).w,
            composer,
            440,
            0,
        )
        s1.e_2.b(Modifier.width(8.dp), composer)
        // The label style takes field w from the same composer.w lookup as the icon above, so the
        // icon and the text share one color.
        l0.l5_2.b(
            unnamed.b_2.s(R.string.action_logout, composer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            h2.a0_2.b(
                0,
                16777214,
                (composer.w(p0.q0_2.a_5) as p0.p0_2).w,
                0L,
                0L,
                0L,
                null,
                AppThemeValues.typography.m,
                null,
                null,
                null,
                null,
            ),
            composer,
            0,
            0,
            65534,
        )
    }
}, false)

val DeleteAccountButtonLambda = z0.a_2(-1312460411, { scope: a0.b2_2, composer: r0.j_2, changed: Int ->
    if ((changed and 0x51) == 16 && composer.t()) {
        composer.z()
    } else {
        l0.h2_2.a(
            e2.b_2.a(R.drawable.ic_delete_account, composer),
            null,
            Modifier.size(24.dp),
            AppColors.destructive,
            composer,
            3512,
            0,
        )
        s1.e_2.b(Modifier.width(8.dp), composer)
        // AppColors.destructive colors both the icon above and this label.
        l0.l5_2.b(
            unnamed.b_2.s(R.string.action_delete_account, composer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            h2.a0_2.b(
                0,
                16777214,
                AppColors.destructive,
                0L,
                0L,
                0L,
                null,
                AppThemeValues.typography.m,
                null,
                null,
                null,
                null,
            ),
            composer,
            0,
            0,
            65534,
        )
    }
}, false)
