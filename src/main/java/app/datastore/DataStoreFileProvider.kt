package app.datastore

import android.content.Context
import java.io.File

/**
 * Resolves the preferences file of [store] inside the app's `datastore` directory.
 */
internal class DataStoreFileProvider(private val context: Context, private val store: LazyDataStore) : () -> File {
    /**
     * Uses the application context so the path never depends on which component asked.
     */
    override fun invoke() =
        File(context.applicationContext.filesDir, "datastore/${store.fileName}.preferences_pb")
}
