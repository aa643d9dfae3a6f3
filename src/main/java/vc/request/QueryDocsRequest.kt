/*
 * Describes a document search request. The constructor copies the query, paging, type, detail flag
 * and source from a QueryDocsParams, and the getters return those stored values. All instances
 * share one token, created with the companion, as their task source.
 */
package vc.request

import app.videochat.entity.QueryDocsEntity
import com.ss.android.vc.entity.QuerySource
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest
import app.accessibility3.PlatformTokenFactory

class QueryDocsRequest(requestSource: QueryDocsParams) : VCBizRequest<QueryDocsEntity?>() {

    /**
     * Every member is nullable, so callers may leave any search criterion unset.
     */
    interface QueryDocsParams {
        val query: String?
        val offset: Int?
        val docType: String?
        val limit: Int?
        val withDetail: Boolean?
        val source: QuerySource?
    }

    companion object QueryDocsRequestFactory {
        val requestType = PlatformTokenFactory.create("VC.QueryDocs")
    }

    /**
     * The values are read once here, so later changes to the params object are not seen by this
     * request.
     */
    private val query: String? = requestSource.query
    private val offset: Int? = requestSource.offset
    private val docType: String? = requestSource.docType
    private val limit: Int? = requestSource.limit
    private val withDetail: Boolean? = requestSource.withDetail
    private val source: QuerySource? = requestSource.source

    fun getQuery(): String? {
        return query
    }

    fun getOffset(): Int? {
        return offset
    }

    fun getDocType(): String? {
        return docType
    }

    fun getLimit(): Int? {
        return limit
    }

    fun getWithDetail(): Boolean? {
        return withDetail
    }

    fun getSource(): QuerySource? {
        return source
    }

    /**
     * Returns the companion's shared token, which is the same for every instance.
     */
    override fun getTaskSource(): Symbol = requestType

}
