/*
 * Holds data pushed in through setRustData for a single read-and-clear handoff. Both load phases
 * return false, so only the background load releases the latch, and preload reports false.
 */
package renvilix.preload

import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import com.norriren.component.card.utils.GlEsSupportChecker
import log3.BearLogger

class CacheRecordLoader(params: RenvilixContext, options: RenvilixLoader) : BaseDataLoader(params, options) {

    @Volatile
    private var rustData: String? = null

    override fun loadInBackground(): Boolean {
        return false
    }

    override fun loadInMainLoop(): Boolean {
        return false
    }

    fun getRustData(reset: Boolean = true): String? {
        // With the default reset, the value is returned once; later calls get null until
        // setRustData stores new data.
        return rustData.also {
            if (reset) {
                rustData = null
            }
        }
    }

    fun setRustData(data: String) {
        BearLogger.infoTagged("CacheRecordDataLoader", "setRustData: ${data.length}")
        if (GlEsSupportChecker.isValid(data)) {
            rustData = data
        }
    }

    companion object
}
