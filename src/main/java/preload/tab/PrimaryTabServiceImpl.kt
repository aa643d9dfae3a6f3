/*
 * Reads the default tab name from the core API, fetched through ApiUtils on each call, as one
 * injected singleton.
 */
package preload.tab

import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.preload.v2.api.IPrimaryTabService
import com.ss.android.lark.utils.ApiUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrimaryTabServiceImpl @Inject constructor() : IPrimaryTabService {
    override fun getDefaultTabName(): String {
        // A null name becomes an empty string, so callers never receive null.
        return ApiUtils.getApi(ICoreApi::class.java).defaultTabName ?: ""
    }
}
