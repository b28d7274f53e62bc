/*
 * Returns an empty list for every context it is given.
 */
package app.datastore

import android.content.Context

object ContextCallback : (Context) -> List<c4.d_2<f4.d_2>> {
    override fun invoke(context: Context) = emptyList<c4.d_2<f4.d_2>>()
}
