/*
 * Builds a request for the documents related to one meeting, with a list of VcDoc as its result
 * type. The meeting id is read from the provider once at construction.
 */
package vc.request

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.VcDoc
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class QueryMeetingRelatedDocsRequest(requestSource: MeetingIdProvider) : VCBizRequest<ArrayList<VcDoc>>() {

    interface MeetingIdProvider {
        val meetingId: String
    }

    companion object QueryMeetingRelatedDocsRequestFactory {
        val requestType = PlatformTokenFactory.create("VC.QueryMeetingRelatedDocs")
    }

    private val meetingId: String = requestSource.meetingId

    fun getMeetingId(): String {
        return meetingId
    }

    /**
     * Every instance reports the same companion token, so the request type never varies.
     */
    override fun getTaskSource(): Symbol = requestType
}
