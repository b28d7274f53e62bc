/*
 * An LRU cache of up to 20 entries whose misses are filled by asking the store to apply or load
 * the key's container, then reading the store's value cache.
 */
package app.container

import android.text.TextUtils
import androidx.collection.LruCache
import app.common.Checks
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.z_2

class ContainerValueCache(val store: ContainerStore) :
    LruCache<String, z_2>(20) {

    override fun create(key: String): z_2? {

        Checks.validate(key)
        store.ensureReady()
        Checks.validate(key)

        // An empty key, a key with no container, or one whose z() is 0 yields null, so LruCache
        // keeps nothing and a later get calls create again.
        return if (TextUtils.isEmpty(key) || ((store.containers[key] as o3_2?)?.z() ?: 0) == 0) {
            null
        } else {

            if (store.containers.containsKey(key) && store.containers[key] != null) {
                store.applyContainer(key, store.containers[key] as o3_2)
            } else {
                store.loadContainer(key)
            }
            store.valueCache.snapshot()[key]
        }
    }

}
