package app.ui.screens

class NullStringLambda(
    arity: Int,
) : kotlin.jvm.internal.o_2(arity),
    ke.l_2 {
    companion object {
        @JvmField
        val instance = NullStringLambda(1)
    }

    /**
     * Always returns null, whatever argument it receives.
     */
    override fun invoke(value: Any?): Any? = null
}
