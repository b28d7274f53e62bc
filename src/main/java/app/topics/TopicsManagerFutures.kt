package app.topics

import a0.v1_2
import androidx.datastore.preferences.protobuf.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Future-based access to the topics API.
 */
sealed class TopicsManagerFutures {
    /** Runs the suspending topics request on the main dispatcher and hands the result back as a future. */
    class Api33Ext4JavaImpl(manager: d5.s_2) : TopicsManagerFutures() {
        /**
         * The constructor parameter's type is wider than the stored field; the assignment relies
         * on d5.s_2 being an n_2.
         */
        val manager: n_2 = manager

        /**
         * A new main-dispatcher scope is created per call, so nothing here cancels the request.
         */
        fun getTopicsAsync(request: d5.a_2): p9.b_2<d5.b_2> =
            v1_2.h(CoroutineScope(Dispatchers.Main).async { manager.S(request) })
    }
}
