/*
 * Opens the account security screen from an app link by forwarding the link's "path" query
 * parameter through the security center navigator. canOpen screens out missing input, and
 * isLoginRequired reports no login requirement.
 */
package securitylink

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.lark.android.passport.biz.link_handler.BaseLinkHandler
import securitycenter.SecurityCenterNavigator

class AccountSecurityAppLinkHandler : BaseLinkHandler() {
    companion object {
        private const val TAG = "n_action_applink_account_security_center"
    }

    override fun open(context: Context?, appLink: AppLink?): Boolean {
        val uri = Uri.parse(appLink?.url)
        // When the link has no "path" parameter this is null, and null is logged and forwarded
        // unchanged; open still returns true.
        val path = uri.getQueryParameter("path")
        PassportLog.info(TAG, "params path=$path")
        SecurityCenterNavigator.getInstance().openAccountSecurity(context, path)
        return true
    }

    override fun canOpen(context: Context?, appLink: AppLink?): Boolean {
        // Rejects a null context, a null link, or a null or empty URL; any other URL passes
        // without checking its path.
        if (context == null || appLink == null || TextUtils.isEmpty(appLink.url)) {
            PassportLog.error(TAG, "canOpen is false for invalid parameter")
            return false
        }
        PassportLog.info(TAG, "canOpen is true")
        return true
    }

    override fun isLoginRequired(): Boolean {
        return false
    }
}
