package view.sizing

/** Resolves to [size] every time. */
data class FixedSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Returns the stored value without suspending or reading any view.
     */
    override suspend fun size() = size
}
