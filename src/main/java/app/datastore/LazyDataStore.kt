/*
 * Creates one store lazily on the first property read and caches it in a volatile field. Later
 * reads return the cached store without locking. The first reads take the lock and build the store
 * once. The store is built from the application context, the produced list, a file provider for
 * the datastore file, and the serializer or a default.
 */
package app.datastore

import android.content.Context
import app.util.AppUtils
import kotlin.reflect.KProperty

class LazyDataStore(
    val fileName: String,
    val serializer: d4.a_2<f4.d_2>?,
    val produceMigrations: (Context) -> List<c4.d_2<f4.d_2>>,
    val scope: ue.f0_2,
) {
    @Volatile
    private var cachedStore: f4.b_2? = null

    private val lock = Any()

    fun getValue(thisRef: Context, property: KProperty<*>): f4.b_2 {
        return cachedStore ?: synchronized(lock) {
            // Checked again under the lock so two threads that both saw null build only one store.
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val produceFile = DataStoreFileProvider(applicationContext, this)
                val storage = f4.c_2(produceFile)
                val handler = (serializer ?: com.google.protobuf.d2_2())
                val initTasks = AppUtils.singletonListOf(c4.e_2(migrations, null))
                cachedStore = f4.b_2(c4.q_2(storage, initTasks, handler, scope))
            }

            cachedStore!!
        }
    }
}
