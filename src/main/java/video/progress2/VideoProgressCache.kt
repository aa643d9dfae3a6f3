/*
 * Stores, reads and removes integer playback progress per nullable string key.
 */
package video.progress2

interface VideoProgressCache {
    fun getProgress(key: String?): Int
    fun saveProgress(key: String?, progress: Int)
    fun removeProgress(key: String?)
}
