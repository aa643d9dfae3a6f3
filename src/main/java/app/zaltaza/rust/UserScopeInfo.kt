/*
 * Each sceneName and action pair keeps its exposure times as one comma-separated string of epoch
 * millis under one store key. Recording appends the current time, and counting keeps only the
 * times inside the window.
 */
package app.zaltaza.rust

import com.ss.android.lark.zaltaza.rustwrapper.usertrack.Action

/**
 * The signed-in user's track of exposures: when the user saw each scene's entrance or the scene
 * itself, counted over a time window. The times are kept in the user's store.
 */
class UserScopeInfo internal constructor(private val store: ZaltazaKvStore) {

    /** Records that the user saw [sceneName] (of [scene]) now, as [action]. */
    fun recordExposure(scene: Any, sceneName: String, action: Action) {
        // Reading and writing happen as one step, so two records made at once cannot each drop the
        // other's time.
        synchronized(this) {
            val times = readTimes(key(sceneName, action)) + System.currentTimeMillis()
            store.setString(key(sceneName, action), times.joinToString(","))
        }
    }

    /**
     * How often the user saw [sceneName] as [action] in the last [timeWindowSeconds] seconds;
     * null when the window is not positive.
     */
    fun getExposureCount(scene: Any, sceneName: String, action: Action, timeWindowSeconds: Number): Int? {
        val window = timeWindowSeconds.toLong()
        if (window <= 0L) return null
        // A window of 60 counts the times no older than now minus 60000 ms; entries that do not
        // parse were already dropped by readTimes.
        val since = System.currentTimeMillis() - window * 1000L
        return readTimes(key(sceneName, action)).count { it >= since }
    }

    private fun key(sceneName: String, action: Action) = "exposure_${sceneName}_${action.name}"

    private fun readTimes(key: String): List<Long> =
        store.getString(key)?.split(",")?.mapNotNull { it.toLongOrNull() } ?: emptyList()
}
