/*
 * Holds a cached add-record page handed in from outside. The load phases are skipped, so preload
 * waits until setCachedRecord releases the latch and then reports success.
 */
package renvilix.preload

import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import com.norriren.component.card.utils.GlEsSupportChecker
import log3.BearLogger

class CacheFabLoader(params: RenvilixContext, options: RenvilixLoader) : BaseDataLoader(params, options) {

    @Volatile
    private var cachedRecord: String? = null
    fun getCachedRecord() = cachedRecord

    override fun shouldSkip(): Boolean {
        return true
    }

    override fun loadInBackground(): Boolean {
        return false
    }

    override fun loadInMainLoop(): Boolean {
        return false
    }

    override fun preloadInRust(): Boolean {
        return true
    }

    fun setCachedRecord(data: String){
        BearLogger.infoTagged("CacheFabPlugin", "receive addRecordPage cache: ${data.length}")
        // Data that fails the check is dropped and the earlier value, null at first, stays; the
        // latch is released either way, so preload still returns true.
        if (GlEsSupportChecker.isValid(data)) {
            cachedRecord = data
        }
        getLatch().countDown()
    }
}
