package app.ui.screens

object ListHeaderComposables {
    /**
     * Fixed keys, so each header wrapper is created once and reused.
     */
    val closeIconLambda: z0.a_2 =
        z0.a_2(-1502209313, CloseIconComposable, false)
    val optionalHeaderLambda: z0.a_2 =
        z0.a_2(431118308, OptionalListHeaderComposable, false)
    val unresolvedHeaderLambda: z0.a_2 =
        z0.a_2(1374223748, UnresolvedListHeaderComposable, false)
}
