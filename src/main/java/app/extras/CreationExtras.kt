/*
 * Base for a bag of values read by typed key; Empty returns null for every key.
 */
package app.extras

abstract class CreationExtras internal constructor() {
    internal val map = mutableMapOf<Key<*>, Any?>()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
