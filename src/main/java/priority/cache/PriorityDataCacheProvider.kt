/*
 * Resolves the application-level PriorityDataCache anew on every read of cache, without keeping
 * it.
 */
package priority.cache

import app.di.resolveApplication
import com.ss.android.lark.utils.LarkContext

object PriorityDataCacheProvider {

    @JvmStatic
    val cache: PriorityDataCache
        get() = LarkContext.getApplication().resolveApplication(PriorityDataCache::class.java)
}
