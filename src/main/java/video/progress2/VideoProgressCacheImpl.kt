/*
 * Keeps one user's video progress in memory, with at most 50 keys under least-recently-used
 * eviction. It dispatches itself online when built; once the user goes offline it clears every
 * entry and dispatches itself offline.
 */
package video.progress2

import androidx.collection.LruCache
import app.passport.listener.PassportUserCallbacks
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.api.PassportHandle
import com.ss.android.lark.passportc.api.UserStateHostUtils
import com.ss.android.lark.passportc.dwarf.UserScope
import javax.inject.Inject
import lark.lifecycle.events.UserStatePayload

@UserScope
class VideoProgressCacheImpl @Inject constructor(passportHandle: PassportHandle) : PassportUserCallbacks(passportHandle), VideoProgressCache {
    private val TAG = "VideoProgressCacheImpl"

    // 维护一个缓存池进行缓存管理和释放
    private val cacheSize = 50
    private val progressCache: LruCache<String , Int> = LruCache(cacheSize)

    init {
        UserStateHostUtils.dispatchOnline(this)
    }

    override fun getProgress(key: String?): Int {
        // A null key and a missing entry both yield 0, so callers cannot tell "never saved" from
        // "no key".
        return key?.let { progressCache.get(it) } ?: 0
    }

    override fun saveProgress(key: String?, progress: Int) {
        // Zero or negative progress is dropped rather than stored, so an earlier positive value
        // for the key stays.
        if (progress <= 0){
            return
        }
        key?.let {
            progressCache.put(it, progress)
            Log.i(TAG, "[saveProgress]video key:${it} current progress:${progress}")
        }
    }

    override fun onAfterUserOffline(payload: UserStatePayload) {
        super.onAfterUserOffline(payload)
        Log.i(TAG, "destroy state: ${payload.state}")
        // Entries are cleared before dispatchOffline, so no progress from this user is left in
        // memory.
        progressCache.evictAll()
        UserStateHostUtils.dispatchOffline(this)
    }

    override fun removeProgress(key: String?) {
        key?.let {
            progressCache.remove(it)?.let { progress->
                Log.i(TAG, "[removeProgress]key:${it} progress:${progress}")
            }
        }
    }
}
