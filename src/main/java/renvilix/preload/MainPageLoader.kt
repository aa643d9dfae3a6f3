/*
 * Wraps main-page data handed in through setMainPageData. Both load phases are skipped, so preload
 * waits until the setter releases the latch, and succeeds only for a non-empty value. hasData
 * gives the same answer without waiting, and the timestamps recorded in onLoadStart and onLoadEnd
 * bracket the wait.
 */
package renvilix.preload

import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader

class MainPageLoader(params: RenvilixContext, options: RenvilixLoader) : BaseDataLoader(params, options) {

    private var mainPageResource: RenvilixResourceData? = null
    fun getMainPageResource() = mainPageResource

    private var dataReady = false
    fun hasData() = dataReady

    override fun onLoadStart() {
        super.onLoadStart()
        getParams().putLongParam("RENVILIX_MAIN_PAGE_PRELOAD_CACHE_START", System.currentTimeMillis())
    }

    override fun onLoadEnd() {
        super.onLoadEnd()
        getParams().putLongParam("RENVILIX_MAIN_PAGE_PRELOAD_CACHE_END", System.currentTimeMillis())
    }

    override fun getLoaderName(): String? {
        return "mainPage"
    }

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
        return mainPageResource?.getResValue()?.isNotEmpty() == true
    }

    fun setMainPageData(data: String) {
        mainPageResource = RenvilixResourceData().apply {
            setResValue(data)
        }
        // Computed when the data is set, so hasData can be read before or without preload; empty
        // data leaves it false but still releases the latch.
        dataReady = mainPageResource?.getResValue()?.isNotEmpty() == true
        getLatch().countDown()
    }
}
