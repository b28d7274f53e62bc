/*
 * Writable extras that copy another extras' entries into their own map when built, then read and
 * write by key.
 */
package app.extras

class MutableExtras internal constructor(initialExtras: CreationExtras): CreationExtras() {
    constructor() : this(Empty)
    init {
        map += initialExtras.map
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
