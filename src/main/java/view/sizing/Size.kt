package view.sizing

/**
 * A width and a height, each given as a [Dimension].
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {

    companion object {
        /**
         * Shared instance with width and height both Dimension.Original.
         */
        val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }
}
