package app.task.storage

import android.content.Context
import com.ss.android.lark.utils.LarkContext

/** The tasks module's key-value store (a SharedPreferences file of the application). */
object TaskStorage {
    class Repo internal constructor(private val name: String) {
        /**
         * A getter, so each access fetches the preferences from the application again.
         */
        private val prefs get() = LarkContext.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

        fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

        fun putBoolean(key: String, value: Boolean) {
            // apply updates the in-memory values at once and writes the file in the background.
            prefs.edit().putBoolean(key, value).apply()
        }

        /** The number stored under [key]; 0 when none is. */
        fun getInt4(key: String): Int = prefs.getInt(key, 0)

        fun putInt(key: String, value: Int) {
            prefs.edit().putInt(key, value).apply()
        }
    }

    private val repo = Repo("todo_task_storage")

    @JvmStatic
    fun getRepo(): Repo = repo
}
