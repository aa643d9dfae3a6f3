/*
 * Gives a localized tip only for the policy refusal code and only while the DLP feature is
 * enabled; every other case returns "".
 */
package callbacks2

import android.content.Context
import com.bytedance.ee.bear.middleground.permission.PermissionFeatureUtils
import com.bytedance.ee.bear.middleground.permission.dlp.model.DlpActionNames
import com.ss.android.lark.R

/** Tips for the server's policy refusals, while the tenant's DLP feature is on. */
class DlpServiceImpl(private val context: Context) : DlpService {
    override fun getDlpTip(token: String, action: String, errorCode: Int): String {
        if (errorCode != DLP_REFUSED_CODE || !PermissionFeatureUtils.isDlpEnabled()) return ""
        // Creating a copy gets its own blocked text, and every other action shares the general
        // one.
        return context.getString(
            if (action == DlpActionNames.createCopy) R.string.LarkCCM_Docs_DLP_CopyBlocked_Toast
            else R.string.LarkCCM_Docs_DLP_ActionBlocked_Toast
        )
    }

    companion object {
        /** The server refused the action under the tenant's data-loss-prevention policy. */
        const val DLP_REFUSED_CODE = 900099011
    }
}
