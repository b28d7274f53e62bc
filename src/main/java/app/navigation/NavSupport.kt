package app.navigation

import kotlin.coroutines.Continuation
import t4.o0_2

class NavSupport(navController: o0_2) {

    companion object {

        @JvmStatic
        fun isValidCode(code: Int): Boolean {
            // Only the codes 1 and 2 are accepted; zero, negative numbers and every other value
            // return false.
            return when(code) {
                1, 2 -> true
                else -> false
            }
        }

        @JvmStatic
        fun <T> resumeWithResult(
            task: ue.r0_2<T>,
            cont: Continuation<T>,
            dispatched: Boolean
        ) {
            // The state is read once, so the exception and the value both come from the same
            // snapshot.
            val state = task.h()
            val exception = task.e(state)
            // A non-null exception always wins, and the value is then never read.
            val result = if (exception != null) Result.failure(exception) else Result.success(task.f<T>(state))
            if (dispatched) {
                // Resume the wrapped continuation with its own context elements applied, then restore them.
                val dispatchedContinuation = cont as ze.i_2<T>
                val delegate = dispatchedContinuation.C
                val context = delegate.context
                // The returned old value must be passed back after resuming so the context is
                // restored.
                val oldValue = ze.c0_2.c(context, dispatchedContinuation.E)
                // A completion exists only when the old value differs from the a_5 marker.
                val undispatchedCompletion = if (oldValue !== ze.c0_2.a_5) ue.y_2.c(delegate, context, oldValue) else null
                try {
                    delegate.resumeWith(result)
                } finally {
                    // Without a completion, or when y0() is true, the context is always restored,
                    // even if resuming throws.
                    if (undispatchedCompletion == null || undispatchedCompletion.y0()) {
                        ze.c0_2.a(context, oldValue)
                    }
                }
            } else {
                cont.resumeWith(result)
            }
        }

    }
}
