/*
 * Filters the app's common parameters per URL: when WebViewUtil.isTrustedHost(url) is false the
 * map is empty, otherwise it holds every parameter whose value is non-empty.
 */
package docservice

import com.bytedance.android.annie.service.network.CommonParamsService
import webview3.WebViewUtil

/** The program's [DocService]: a trusted page gets the app's common parameters (those with a value); others get none. */
class CommonParamsDocService(private val common: CommonParamsService) : DocService {
    override fun getParams(url: String): Map<String, String> {
        if (!WebViewUtil.isTrustedHost(url)) return emptyMap()
        // LinkedHashMap keeps the common parameters in their original order.
        val params = LinkedHashMap<String, String>()
        for ((key, value) in common.getCommonParams()) {
            if (!value.isNullOrEmpty()) params[key] = value
        }
        return params
    }
}
