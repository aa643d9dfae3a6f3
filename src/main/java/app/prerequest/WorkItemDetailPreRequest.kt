/*
 * Turns a work item's detail link into one prefetch task for its API address, sent with a timezone
 * header. Any other link, or a project with no known key, gives no tasks.
 */
package app.prerequest

import android.net.Uri
import zaltaza.prerequest.HeaderHelper
import zaltaza.prerequest.PreRequestManager
import zaltaza.prerequest.PreRequestTask

/**
 * Fetches a work item's detail ahead when its link is seen: a link
 * `https://<host>/<project>/<type>/detail/<id>` of a project whose key is known.
 */
class WorkItemDetailPreRequest : PreRequestManager() {
    override val sceneName: String = "work_item_detail"

    override fun buildPreRequests(url: String): List<PreRequestTask> {
        val uri = Uri.parse(url)
        val segments = uri.pathSegments
        if (uri.host.isNullOrEmpty() || segments.size < 4 || segments[2] != "detail") return emptyList()
        val projectKey = HeaderHelper.getProjectKey(segments[0]) ?: return emptyList()
        val address = "${uri.scheme}://${uri.host}/goapi/v1/project/$projectKey/work_item/${segments[1]}/${segments[3]}"
        val headers = mapOf("x-meego-timezone" to HeaderHelper.getTimeZoneHeader(url, projectKey, null))
        return listOf(PreRequestTask(url, address, headers = headers))
    }
}
