/*
 * Maps a server error code to a localized message. For two codes it formats the cacheTimeout value
 * from the Koin-provided ResourceNode into the text. The copy-specific text depends on the
 * operation string. Codes with no case produce an empty string.
 */
package permission.cache

import com.bytedance.ee.bear.lark.dependency.ResourceNode
import com.bytedance.ee.bear.permission.api.R
import com.ss.android.lark.utils.UIHelper
import org.koin.java.KoinJavaComponent

object ErrorMessageProvider {

    fun getErrorMessage(content: String, operation: String, code: Int): String {
        // The timeout is read on every call, even for codes whose message does not use it.
        val cacheTime = KoinJavaComponent.get<ResourceNode>(ResourceNode::class.java).cacheTimeout
        var msg = ""
        when (code) {
            900099001 -> msg = UIHelper.mustacheFormat(
                R.string.LarkCCM_Docs_DLP_SystemChecking_Mob,
                "number",
                "$cacheTime"
            )

            900099002 -> msg = UIHelper.mustacheFormat(
                R.string.LarkCCM_Docs_DLP_SystemChecking_Mob,
                "number",
                "$cacheTime"
            )

            900099003 -> msg = UIHelper.getString(R.string.LarkCCM_Docs_DLP_SensitiveInfo_ActionFailed)

            900099004 -> msg = UIHelper.getString(R.string.LarkCCM_Docs_DLP_Toast_ActionFailed)

            -900099004 ->
            if ("CCM_CONTENT_COPY" == operation) {

                // For this negative code, only operation "CCM_CONTENT_COPY" selects the
                // copy-failed text. Any other operation gets the same generic text as 900099004.
                msg = UIHelper.getString(R.string.LarkCCM_Docs_DLP_CopyFailed_Toast)
            } else {
                msg = UIHelper.getString(R.string.LarkCCM_Docs_DLP_Toast_ActionFailed)
            }
        }
        // An empty result tells ErrorResponseHandler that no UI action is needed.
        return msg
    }
}
