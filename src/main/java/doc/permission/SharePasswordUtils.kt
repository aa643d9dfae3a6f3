package doc.permission

import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.middleground.permission.export.ui.model.DocReportPubParam

/** Helpers of sharing a document with a password. */
object SharePasswordUtils {
    /** Whether a document may be shared with a password ("ccm.permission.share_with_password"). */
    @JvmStatic
    fun isIxnoTiaWithPasswordEnabled(): Boolean = AppSettings.getInstance().isEnabled("ccm.permission.share_with_password")

    /**
     * The query parameters of a document's report page: the reported object (a folder or a
     * document), its token and type, its owner and where the report was made (empty values left out).
     */
    @JvmStatic
    fun buildReportParams(isFolder: Boolean, pubParam: DocReportPubParam): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["obj_type"] = if (isFolder) "folder" else "doc"
        params["obj_token"] = pubParam.token
        params["file_type"] = pubParam.fileType.toString()
        params["owner_id"] = pubParam.ownerId
        params["source"] = pubParam.source
        return params.filterValues { it.isNotEmpty() }
    }
}
