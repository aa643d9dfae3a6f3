/*
 * Adds the permission-setting entry to the share panel. init creates a SharePermissionView.
 * createContent builds the click listener, sets the icon visibility, and returns the item with two
 * checkers plus one disable checker. PermInheritChecker ties visibility to the document type and
 * supplies a tooltip text. A click opens the share page through ShareLynxRouter for users who own
 * the document or can manage its permission meta.
 */
package sharepanel

import android.view.View
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.middleground.permission.share.item.view.SharePermissionView
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.newshare.ShareChecker
import com.bytedance.ee.bear.share.newshare.ShareItem
import com.bytedance.ee.bear.share.newshare.ShareProvider
import com.bytedance.ee.bear.share.newshare.ShareType2
import com.bytedance.ee.bear.share.newshare.ShareUiPanel
import com.bytedance.ee.bear.share.newshare.checker.BizChecker
import app.ixnotia.ShareLynxRouter
import java.io.Serializable
import java.util.HashMap

/**
 * 分享面板项
 */
public class SharePermissionItem : ShareUiPanel() {

    /**
     * Inner so it can read the panel's shareParams and getText. With null shareParams the type
     * comparison is true, so isVisible returns true.
     */
    private inner class PermInheritChecker : ShareChecker() {
        override fun tooltipText(): String {
            return getText(R.string.LarkCCM_Docs_SyncBlock_PermInheritSource_Tooltip)
        }
        override fun isVisible(): Boolean {
            return shareParams?.type != 44
        }
    }

    /**
     * Created once by initClickListener and reused afterwards.
     */
    private var clickListener: View.OnClickListener? = null
    private var permissionView: SharePermissionView? = null


    override fun createContent(): ShareItem? {
        val docInfo = getService(ShareDocInfo::class.java) ?: return null
        val params = shareParams ?: return null
        initClickListener(docInfo, params)
        // The icon shows only for owners or permission managers, and never for type 44.
        permissionView?.setIconVisible(
            visible = (docInfo.isOwner || docInfo.canManagePermissionMeta()) && params.type != 44
        )
        // The item lists two checkers: the permission-set and public-permission visibility check,
        // and PermInheritChecker. The owner-or-manager condition goes in the separate
        // disableCheckers list.
        return newShareUiItem(
            shareType = ShareType2.PermissionSetting,
            checkers = listOf(
                BizChecker(enable = docInfo.isDocPermSetVisible && docInfo.isPublicPermissionVisible),
                PermInheritChecker()
            ),
            disableCheckers = listOf(BizChecker(enable = (docInfo.isOwner || docInfo.canManagePermissionMeta()))),
            clickListener = clickListener,
            view = createView()
        )
    }

    override fun createView(): View? {
        return permissionView
    }

    override fun init(provider: ShareProvider, params: ShareParams) {
        super.init(provider, params)
        permissionView = hostContext?.let { SharePermissionView(it) }
    }

    fun initClickListener(info: ShareDocInfo, params: ShareParams) {
        // Without a host context no listener is made, clickListener stays null, and the item is
        // returned without one.
        val context = hostContext ?: return
        if (clickListener == null) {
            clickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Type 44 shows the failure toast and stops before the management check.
                    if (params.type == 44) {
                        // 同步块：提示权限继承自源文档
                        Toast.showFailureText(context, R.string.LarkCCM_Docs_SyncBlock_PermInheritSource_Tooltip)
                        return
                    }

                    // Uses the same docInfo-level flags as the icon visibility and the disable
                    // checker.
                    val canManagePermission = info.isOwner || info.canManagePermissionMeta()
                    if (!canManagePermission) {
                        // 无管理权限时不处理
                        return
                    }
                    val reportParams: HashMap<String, Serializable> = HashMap()
                    val creatorTenantId = info.docMetaInfo.creatorTenantId
                    // Passes the captured params, the creator's tenant id, the context and the
                    // panel's fragment (if any). The real subtype is widened to Long.
                    ShareLynxRouter.openSharePage(
                        params,
                        creatorTenantId,
                        context,
                        shareContext?.fragment,
                        info.docMetaInfo.realSubType.toLong()
                    )
                    SharePermHelper.buildReportParams(
                        reportParams,
                        info.docPermission().reportJson,
                        info.publicPermission().reportJson,
                        params
                    )
                }
            }
        }
    }
}
