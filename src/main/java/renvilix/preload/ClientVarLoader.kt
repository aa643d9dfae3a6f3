/*
 * Wraps a string handed in through setResource as resource data. Both load phases are skipped, so
 * preload waits on the latch until the setter releases it, and succeeds only when the value is
 * non-empty. The start and end timestamps therefore bracket that wait.
 */
package renvilix.preload

import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader

class ClientVarLoader(params: RenvilixContext, options: RenvilixLoader) : BaseDataLoader(params, options) {

    private var resource: RenvilixResourceData? = null
    fun getResource() = resource

    override fun onLoadStart() {
        super.onLoadStart()
        getParams().putLongParam("RENVILIX_NATIVE_PRELOAD_CLIENTVAR_START", System.currentTimeMillis())
    }

    override fun onLoadEnd() {
        super.onLoadEnd()
        getParams().putLongParam("RENVILIX_NATIVE_PRELOAD_CLIENTVAR_END", System.currentTimeMillis())
    }

    override fun getLoaderName(): String? {
        return "clientVar"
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
        // A missing resource or an empty string makes preload return false.
        return resource?.getResValue()?.isNotEmpty() == true
    }

    fun setResource(data: String){
        resource = RenvilixResourceData().apply {
            setResValue(data)
        }
        getLatch().countDown()
    }
}
