package app.ui.screens

import com.drarerex.recipesapp.data.model.Recipe
import l0.l5_2

class RecipeDetailContent(
    val layoutScope: b3.p_2,
    val onRefresh: ke.a_2,
    val recipe: Recipe,
    val onRecipeClick: ke.l_2,
    val showAllergens: Boolean,
    val allergenVisibility: r0.k1_2,
) : kotlin.jvm.internal.o_2(2), ke.p_2 {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as r0.j_2
        // Bits 0 and 3 of the changed mask are checked; when nothing relevant changed and the
        // composer allows skipping, the whole body is skipped.
        if ((((changed as Number).toInt() and 0xb) xor 2) == 0 && composer.t()) {
            composer.z()
        } else {
            val scope = layoutScope
            // The helpers hash before this pass is kept so the end of the pass can tell whether
            // any constraint helper was added or changed.
            val previousHelpersHash = scope.b
            // Reset the scope before the constraints are declared again
            scope.a.clear()
            scope.d = scope.c
            scope.b = 0
            scope.f = 0
            var refs = scope.e
            if (refs == null) {
                // The reference holder is created once and cached on the scope, so later passes
                // reuse the same one.
                refs = scope.b_2()
                scope.e = refs
            }
            // References are handed out in a fixed order on every pass; reordering these calls
            // would attach each constraint block to a different composable.
            val imageRef = scope.d()
            val titleRef = scope.d()
            val summaryRef = scope.d()
            val difficultyRef = scope.d()
            val ratingRef = scope.d()
            val detailsRowRef = scope.d()
            val allergenListRef = scope.d()
            val recipe = recipe
            val imagePath = recipe.imagePath
            // A missing image path becomes an empty string, so the image loader always receives a
            // non-null model and shows the placeholder.
            val imageUrl = imagePath ?: ""
            val baseModifier = androidx.compose.ui.e_2.a_2.b
            val imageModifier = b3.p_2.c(
                s1.e_2.e(
                    androidx.compose.foundation.layout.g_2.e(androidx.compose.foundation.layout.g_2.a, 188f),
                    theme.AppShapes.instance.imageShape,
                ),
                imageRef,
                ImageConstrainBlock.instance,
            )
            val contentScale = x1.f_2.a_2.a
            val placeholder = e2.b_2.a(com.drarerex.sudachi.R.mipmap.ic_launcher_foreground, composer)
            // Each chain holds exactly two references, filled in just before the chain is
            // declared.
            val difficultyDetailsChain = arrayOfNulls<b3.i_2>(2)
            val summaryRatingChain = arrayOfNulls<b3.i_2>(2)
            k6.o_2.b(imageUrl, "", imageModifier, placeholder, contentScale, composer, 32816, 6, 15336)
            summaryRatingChain[0] = summaryRef
            summaryRatingChain[1] = ratingRef
            val chainStyle = b3.d_2.c
            // Summary and rating are chained together, so both references must be set before this
            // call.
            scope.a(scope.b(summaryRatingChain, chainStyle), SummaryRatingChainBlock.instance)
            val spacing = 12f
            RecipeDetailComposables.RecipeSummary(
                recipe,
                b3.p_2.c(
                    androidx.compose.foundation.layout.f_2.h(baseModifier, 0f, spacing, 0f, 0f, 13),
                    summaryRef,
                    SummaryConstrainBlock.instance,
                ),
                composer,
                8,
                0,
            )
            val rating = recipe.rating
            RecipeDetailComposables.RatingRow(
                b3.p_2.c(
                    androidx.compose.foundation.e_2.c(
                        androidx.compose.foundation.layout.f_2.h(baseModifier, 0f, spacing, 0f, 0f, 13),
                        RatingClickHandler(recipe, onRecipeClick),
                    ),
                    ratingRef,
                    RatingConstrainBlock.instance,
                ),
                rating,
                composer,
                0,
                0,
            )
            difficultyDetailsChain[0] = difficultyRef
            difficultyDetailsChain[1] = detailsRowRef
            scope.a(scope.b(difficultyDetailsChain, chainStyle), DifficultyDetailsChainBlock.instance)
            val difficulty = recipe.difficulty
            // Indicator level is one-based; a missing difficulty counts as the second level
            val difficultyLevel = (difficulty?.ordinal ?: 1) + 1
            // The constraint block is remembered and only rebuilt when the image reference
            // changes, so an unchanged pass keeps the same lambda instance.
            composer.e(1736306175)
            val imageRefChanged = composer.K(imageRef)
            var difficultyBlock = composer.f()
            val empty = r0.j_2.a_2.a
            // The empty marker means nothing is remembered yet, which happens on the first
            // composition.
            if (imageRefChanged || difficultyBlock == empty) {
                difficultyBlock = DifficultyConstrainBlock(imageRef)
                composer.E(difficultyBlock)
            }
            composer.I()
            val difficultyModifier = b3.p_2.c(baseModifier, difficultyRef, difficultyBlock as ke.l_2)
            RecipeDetailComposables.DifficultyIndicator(difficultyModifier, difficultyLevel, 0, true, composer, 3072, 4)
            val verticalAlignment = e1.b_2.a_2.k
            val horizontalArrangement = a0.d_2.b
            composer.e(1736306499)
            val imageRefChangedForRow = composer.K(imageRef)
            var detailsRowBlock = composer.f()
            if (imageRefChangedForRow || detailsRowBlock == empty) {
                detailsRowBlock = DetailsRowConstrainBlock(imageRef)
                composer.E(detailsRowBlock)
            }
            composer.I()
            val detailsRowModifier = b3.p_2.c(baseModifier, detailsRowRef, detailsRowBlock as ke.l_2)
            composer.e(693286680)
            val rowMeasurePolicy = a0.a2_2.a(horizontalArrangement, verticalAlignment, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.F()
            val rowLocals = composer.B()
            val nodeFactory = z1.e_2.a_2.b_4
            val rowContent = x1.t_2.c(detailsRowModifier)
            // The row node can only be emitted when the applier has the expected type; any other
            // applier ends in an exception.
            if (composer.y() !is r0.d_2) {
                i0.j_2.g()
                throw NullPointerException()
            }
            composer.s()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.m()) {
                composer.x(nodeFactory)
            } else {
                composer.D()
            }
            val setMeasurePolicy = z1.e_2.a_2.f_4
            r0.s3_2.a(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = z1.e_2.a_2.e_4
            r0.s3_2.a(composer, rowLocals, setLocals)
            val setKeyHash = z1.e_2.a_2.i
            // The key hash is written only when inserting or when the stored value differs, which
            // avoids a write on every recomposition.
            if (composer.m() || composer.f() != rowKeyHash) {
                CompositionHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            i0.m0_2.c(0, rowContent, r0.t2_2(composer), composer, 2058660585)
            composer.e(336723151)
            val showAllergens = showAllergens
            val allergenVisibility = allergenVisibility
            // The icon and its group start only when allergens are shown, but the enclosing group
            // is always opened and closed so the slot structure stays balanced.
            if (showAllergens) {
                val allergenIcon = e2.b_2.a(com.drarerex.sudachi.R.drawable.ic_allergens, composer)
                val tint = (composer.w(p0.q0_2.a_5) as p0.p0_2).w
                val iconModifier = androidx.compose.foundation.layout.g_2.g(
                    androidx.compose.foundation.layout.f_2.h(baseModifier, 0f, 0f, 8f, 0f, 11),
                    28f,
                )
                composer.e(336723563)
                var toggleHandler = composer.f()
                // The toggle handler has no keys, so it is created once and kept for as long as
                // this slot lives.
                if (toggleHandler == empty) {
                    toggleHandler = AllergenToggleHandler(allergenVisibility)
                    composer.E(toggleHandler)
                }
                composer.I()
                val clickableIconModifier = androidx.compose.foundation.e_2.c(iconModifier, toggleHandler as ke.a_2)
                l0.h2_2.a(allergenIcon, "", clickableIconModifier, tint, composer, 56, 0)
            }
            composer.I()
            RecipeDetailComposables.RecipeDetails(recipe, null, composer, 8, 2)
            // These closing calls pair with the row groups and node opened above; their count and
            // order must match the opening calls exactly.
            composer.I()
            composer.J()
            composer.I()
            composer.I()
            composer.e(1736307258)
            val detailsRowChanged = composer.K(detailsRowRef)
            var titleBlock = composer.f()
            if (detailsRowChanged || titleBlock == empty) {
                titleBlock = TitleConstrainBlock(detailsRowRef)
                composer.E(titleBlock)
            }
            composer.I()
            val titleModifier = b3.p_2.c(baseModifier, titleRef, titleBlock as ke.l_2)
            composer.e(733328855)
            val boxMeasurePolicy = a0.i_2.c(e1.b_2.a_2.a, false, composer)
            composer.e(-1323940314)
            val boxKeyHash = composer.F()
            val boxLocals = composer.B()
            val boxContent = x1.t_2.c(titleModifier)
            if (composer.y() !is r0.d_2) {
                i0.j_2.g()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.x(nodeFactory)
            } else {
                composer.D()
            }
            r0.s3_2.a(composer, boxMeasurePolicy, setMeasurePolicy)
            r0.s3_2.a(composer, boxLocals, setLocals)
            if (composer.m() || composer.f() != boxKeyHash) {
                CompositionHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            i0.m0_2.c(0, boxContent, r0.t2_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val name = recipe.name
            // A missing name is shown as an empty title.
            val title = name ?: ""
            l5_2.b(
                title,
                androidx.compose.foundation.layout.f_2.f(boxScope.d(baseModifier, e1.b_2.a_2.g), 16f, 8f),
                0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                theme.AppTypography.instance.titleStyle,
                composer, 0, 3120, 55292,
            )
            // These closing calls pair with the box groups and node opened for the title.
            composer.I()
            composer.J()
            composer.I()
            composer.I()
            composer.e(-401605015)
            // The allergen list reads the shared visibility state, so toggling the icon adds or
            // removes the list on the next pass.
            if (allergenVisibility.value as Boolean) {
                composer.e(1736308080)
                val detailsRowChangedForList = composer.K(detailsRowRef)
                var allergenListBlock = composer.f()
                if (detailsRowChangedForList || allergenListBlock == empty) {
                    allergenListBlock = AllergenListConstrainBlock(detailsRowRef)
                    composer.E(allergenListBlock)
                }
                composer.I()
                RecipeDetailComposables.AllergenList(
                    b3.p_2.c(baseModifier, allergenListRef, allergenListBlock as ke.l_2),
                    composer,
                    0,
                    0,
                )
            }
            composer.I()
            // Helpers changed during this pass, so the layout has to be refreshed
            if (scope.b != previousHelpersHash) {
                onRefresh.invoke()
            }
        }
        return xd.a0_2.a
    }
}
