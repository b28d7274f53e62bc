/*
 * Gives a key value equality for hashed lookups: keys are equal when authority, package name,
 * certificate list and variant all match, and hashCode mixes the same fields by 31 so that equal
 * keys hash alike.
 */
package font

/**
 * Cache key made of a provider authority, a package name and a variant
 */
internal class CacheKey(
    val variant: Int,
    val authority: String,
    val packageName: String,
) {
    private val certificates: List<List<ByteArray>>? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        if (authority != other.authority) return false
        if (packageName != other.packageName) return false
        if (certificates != other.certificates) return false
        return variant == other.variant
    }

    override fun hashCode(): Int {
        var result = authority.hashCode()
        result = 31 * result + packageName.hashCode()
        // A null certificate list adds 0 to the hash.
        result = 31 * result + (certificates?.hashCode() ?: 0)
        result = 31 * result + variant
        return result
    }
}
