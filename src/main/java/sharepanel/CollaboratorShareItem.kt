/*
 * Adds a collaborator entry to the share panel. init builds a DocCollaboratorView and rounds the
 * corners of its collaborator group; an AppSettings switch picks between the full and the basic
 * constructor. createContent needs init to have run first. When the document info says so, it
 * pushes the public permission and the permission-set data into that view, and then returns the
 * collaborator-avatar item. createView only returns the stored view, so it gives null before init.
 */
package sharepanel

import android.view.View
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.collaborator.sharecollaboratev2.doc.DocCollaboratorView
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.newshare.ShareItem
import com.bytedance.ee.bear.share.newshare.ShareProvider
import com.bytedance.ee.bear.share.newshare.ShareType2
import com.bytedance.ee.bear.share.newshare.ShareUiPanel
import com.bytedance.ee.bear.share.newshare.checker.BizChecker
import com.bytedance.ee.bear.widgets.universedesign.SpaceSettingGroupLayout
import com.bytedance.ee.util.ui.ScreenUtils
import com.bytedance.ee.bear.appsetting.AppSettings
import doc.permission3.DocPermissionView

/**
 * 分享面板项
 */
public class CollaboratorShareItem : ShareUiPanel() {

    /**
     * Set in init and read by createView and createContent. It is null until init has run.
     */
    private var collaboratorView: View? = null

    override fun createContent(): ShareItem? {
        // Without the ShareDocInfo service or share params there is nothing to build, so no item
        // is produced.
        val docInfo = getService(ShareDocInfo::class.java) ?: return null
        val params = shareParams ?: return null
        // 刷新视图中的公共权限与权限设置信息
        if (docInfo.isPublicPermissionVisible) {
            (createView() as? DocPermissionView)?.setPublicPermission(docInfo.publicPermission())
        }
        // Uses the same public-permission visibility flag when building the permission-set info.
        // The as? cast skips the update when the view is not a DocPermissionView.
        if (docInfo.isDocPermSetVisible) {
            (createView() as? DocPermissionView)?.setDocPermSetInfo(
                SharePermHelper.createDocPermSetInfo(docInfo, docInfo.isPublicPermissionVisible, params)
            )
        }
        // Two BizCheckers gate the item. Sharing must not be disabled, and both the permission-set
        // and the public-permission parts must be visible. For example, isShareDisabled=false with
        // isDocPermSetVisible=false still fails the second check.
        return newShareUiItem(
            shareType = ShareType2.CollAvatar,
            checkers = listOf(
                BizChecker(enable = !docInfo.isShareDisabled),
                BizChecker(enable = docInfo.isDocPermSetVisible && docInfo.isPublicPermissionVisible)
            )
        )
    }

    override fun createView(): View? {
        return collaboratorView
    }

    override fun init(provider: ShareProvider, params: ShareParams) {
        super.init(provider, params)
        // The AppSettings switch decides whether the FA, Pro and renvilix role data reach the
        // view. Both branches set isPublicPermissionVisible to true regardless of the document
        // info.
        collaboratorView = if (AppSettings.instance.isEnabled("ccm.renvilix_pro_add_to_new_share_panel")) {
            DocCollaboratorView(
                context = params.activity,
                fragment = provider.dialog.fragment,
                type = params.type,
                token = params.token,
                docName = params.docName,
                module = params.module,
                isFromWiki = params.isWiki,
                isFromPhoenixBlock = params.isPhoenix,
                isAtVc = params.isAtVC,
                isPublicPermissionVisible = true,
                isFA = params.isFa,
                isPro = params.isPro,
                isProAccessConfigBindRoleEnabled = params.isProAccessConfigBindRole,
                renvilixRoleMembers = params.renvilixRoleMembers
            )
        } else {
            // Uses the basic constructor, so the FA, Pro and renvilix role data are not passed.
            DocCollaboratorView(
                context = params.activity,
                fragment = provider.dialog.fragment,
                type = params.type,
                token = params.token,
                docName = params.docName,
                module = params.module,
                isFromWiki = params.isWiki,
                isFromPhoenixBlock = params.isPhoenix,
                isAtVc = params.isAtVC,
                isPublicPermissionVisible = true
            )
        }
        // Looks up the collaborator group inside the new view and sets its item corner radius to
        // 12 dp converted to pixels. The ?. calls skip this when the view or the layout is null.
        collaboratorView?.findViewById<SpaceSettingGroupLayout>(
            R.id.collaboratorLayout
        )?.apply {
            setItemCornerRadius(ScreenUtils.dpToPx(12))
        }
    }
}
