/*
 * Narrows the base search to ugc templates: getTemplateType reports "ugc", and request adds
 * source=2 to the base request.
 */
package templates.ugc.search

import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.templates.search.base.BaseSearchModel

class UgcSearchModel(
    activity: FragmentActivity
) : BaseSearchModel(activity) {
    override fun getTemplateType(): String {
        return "ugc"
    }

    override fun request(
        pageSize: Int,
        offset: String,
        word: String
    ): NetService.NetRequest {
        val request = super.request(pageSize, offset, word)

        // Added after the base class has built the request from page size, offset and word.
        request.addParam("source", "2")

        return request
    }
}
