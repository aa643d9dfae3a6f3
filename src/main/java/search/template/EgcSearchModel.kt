/*
 * Search model for "egc" templates that reuses the base request building and tags each request
 * with a fixed source parameter.
 */
package search.template

import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.templates.search.base.BaseSearchModel

class EgcSearchModel(activity: FragmentActivity) :
    BaseSearchModel(
        activity
    ) {
    override fun getTemplateType(): String {
        return "egc"
    }

    override fun buildRequest(offset: Int, queryString: String, cursor: String): NetService.RequestBuilder {
        // Offset, query and cursor go to the base builder unchanged; only source=3 is added
        // afterwards.
        val request = super.buildRequest(offset, queryString, cursor)
        request.addParam("source", "3")
        return request
    }

}
