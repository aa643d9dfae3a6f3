package doc.external

import android.app.Activity
import android.app.AlertDialog
import com.bytedance.ee.bear.middleground.permission.R
import doc.permission5.PublicPermissionManager

/**
 * The panel that lets a document be opened from outside the tenant: asks the owner, and on
 * confirmation opens the document's link to external users.
 */
class DocExternalPanelHandler {
    var dialog: AlertDialog? = null
        private set

    fun handleData3(activity: Activity, token: String?, listener: AdjustFinishedListener?) {
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.Doc_Share_ExternalAccess_Title)
            .setMessage(R.string.Doc_Share_ExternalAccess_Message)
            .setPositiveButton(R.string.Doc_Share_ExternalAccess_Allow) { _, _ ->
                PublicPermissionManager.updatePublicPermission(token, LINK_SHARE_ANYONE, true, PERMISSION_VERSION, null)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        private const val LINK_SHARE_ANYONE = 2
        private const val PERMISSION_VERSION = 1
    }
}
