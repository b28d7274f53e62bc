package app.util

/**
 * The outcome of a load: its data, the throwable it failed with, or nothing to show.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>() {
        /**
         * value is an alias of data; both return the same object.
         */
        val value: T get() = data
    }

    data class Error(val throwable: Throwable) : Result<Nothing>()

    object EmptyResult : Result<Nothing>()
}
