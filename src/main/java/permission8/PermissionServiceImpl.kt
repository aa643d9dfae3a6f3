/*
 * User-scoped DocReportBridge implementation that names the bridge method classes to register and
 * shows a document report page. publishDocReport builds report parameters from the publication
 * data and appends them to the document URL. It then gets a web fragment for that URL from the
 * HomePageFragmentFactory that LarkContext.spiByDwarf resolves, and swaps it into the requested
 * container. onDestroy has no body.
 */
package permission8

import android.content.Context
import androidx.fragment.app.FragmentManager
import ccm.bridge.methods.CcmExitWhenNoPermissionMethod
import ccm.bridge.methods.CcmJumpInviteCollaboratorMethod
import ccm.bridge.methods.CcmNotifyLockChangeMethod
import ccm.bridge.methods.CcmNotifyMemberChangeMethod
import ccm.bridge.methods.CcmRegisterMemberChangeMethod
import ccm.storage.CcmPrivaRenProvider
import com.bytedance.ee.bear.lark.dependency.HomePageFragmentFactory
import com.bytedance.ee.bear.middleground.permission.export.ui.model.DocReportPubParam
import com.bytedance.ies.xbridge.XBridgeMethod
import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.utils.LarkContext
import doc.bridge.DocReportBridge
import doc.permission.SharePasswordUtils
import javax.inject.Inject
import log3.BearLogger
import route.report.UrlParamUtils

@UserScope
class PermissionServiceImpl
@Inject constructor(
        privaRenProvider: CcmPrivaRenProvider
) : DocReportBridge {
    // A new list of five bridge method classes is built on every call, so a caller that changes
    // the returned list does not affect later calls.
    override fun getBridgeMethods(): ArrayList<Class<out XBridgeMethod>> {
        return arrayListOf(
                CcmRegisterMemberChangeMethod::class.java,
                CcmNotifyMemberChangeMethod::class.java,
                CcmJumpInviteCollaboratorMethod::class.java,
                CcmExitWhenNoPermissionMethod::class.java,
                CcmNotifyLockChangeMethod::class.java
        )
    }

    override fun onDestroy() {

    }

    override fun publishDocReport(
            fm: FragmentManager,
            context: Context,
            containerId: Int,
            docUrl: String,
            pubParam: DocReportPubParam) {
        // use docUrl as report url
        val params = SharePasswordUtils.buildReportParams(pubParam.fileType == 0, pubParam)
        val url = UrlParamUtils.appendParams(docUrl, params)
        // factory!! throws a NullPointerException if no HomePageFragmentFactory resolves; only a
        // null fragment is handled without a crash.
        val factory = LarkContext.spiByDwarf(HomePageFragmentFactory::class.java)
        val fragment = factory!!.createUrlFragment(context, url, false)
        // When no fragment is created nothing is shown: the failure is only logged and the
        // transaction is skipped.
        if (null == fragment) {
            BearLogger.infoTagged("LarkPermissionService", "showInterComBlockFragment: failed to create web container fragment")
            return
        }
        // commitAllowingStateLoss lets the replace run even after the host has saved its state,
        // though the change may then be lost on restore.
        fm.beginTransaction().replace(resolveContainerId(containerId), fragment).commitAllowingStateLoss()
    }

    // -1 means no container was given: resolveContainerId(-1) returns android.R.id.content, while
    // any other id, such as 0, is returned unchanged.
    private fun resolveContainerId(containerId: Int): Int {
        return if (-1 == containerId) {
            android.R.id.content
        } else containerId
    }

    companion object
}
