package persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's key-value store, over the default shared preferences of the context it is given.
 */
class KeyValuePersistentData(val context: Context) {
    /**
     * Returns the same context object that was passed in.
     */
    val appContext: Context get() = context

    /** The stored value of key in prefs, or default when the key is absent or of another type. */
    inline fun <reified T> get(prefs: SharedPreferences, key: String, default: T): T? =
        prefs.all[key] as? T ?: default

    /** Stores a Boolean, Int, Long or Float as such, anything else as its text. */
    fun put(key: String, value: Any) {
        // Writes always go to the default preferences, whatever prefs a reader passed to get.
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // A Double, String or any other type lands in the else branch and is stored as text.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background; the in-memory value is readable at once.
        editor.apply()
    }

    /**
     * All five wrappers share put's type dispatch.
     */
    fun putString(key: String, value: String) = put(key, value)
    fun saveString(key: String, value: String) = put(key, value)
    fun saveBoolean(key: String, value: Boolean) = put(key, value)
    fun save(key: String, value: Boolean) = put(key, value)
    fun saveValue(key: String, value: Any) = put(key, value)
}
