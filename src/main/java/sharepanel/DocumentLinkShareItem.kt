/*
 * Adds the document link-sharing entry to the share panel. init creates a DocumentLinkShareNewView
 * from the host context. createContent then feeds it the public permission and the permission-set
 * info, decides whether its "more" indicator shows, builds the click listener once, and returns
 * the item with that view and listener. On click, the listener checks the document type and
 * management rights, copies the permission-set fields into ShareViewFactory.ShareOptions, opens
 * the share page through a factory obtained from Koin, and reports analytics.
 */
package sharepanel

import android.view.View
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.PermissionAnalytic
import com.bytedance.ee.bear.middleground.permission.PermissionReporter
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.middleground.permission.share.item.view.DocumentLinkShareNewView
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.newshare.ShareItem
import com.bytedance.ee.bear.share.newshare.ShareProvider
import com.bytedance.ee.bear.share.newshare.ShareType2
import com.bytedance.ee.bear.share.newshare.ShareUiPanel
import com.bytedance.ee.bear.share.newshare.checker.BizChecker
import com.bytedance.ee.bear.appsetting.AppSettings
import doc.permission6.DocPermissionListener
import settings.ShareViewFactory
import sharelink.LinkShareDescriptionHelper
import org.koin.java.KoinJavaComponent

/**
 * 分享面板项
 */
@Suppress("ktlint")
public class DocumentLinkShareItem : ShareUiPanel() {


    /**
     * Created in init only when hostContext is non-null. Every later use goes through ?. so a
     * missing view just skips the updates.
     */
    private var linkShareView: DocumentLinkShareNewView? = null
    /**
     * Created lazily by initClickListener and reused across createContent calls.
     */
    private var clickListener: View.OnClickListener? = null

    override fun createContent(): ShareItem? {
        val docInfo = getService(ShareDocInfo::class.java) ?: return null
        val params = shareParams ?: return null
        // 刷新视图中的公共权限与权限设置信息
        if (docInfo.isPublicPermissionVisible) {
            (linkShareView as? DocPermissionListener)?.setPublicPermission(docInfo.publicPermission())
        }
        if (docInfo.isDocPermSetVisible) {
            (linkShareView as? DocPermissionListener)?.setDocPermSetInfo(
                SharePermHelper.createDocPermSetInfo(docInfo, docInfo.isPublicPermissionVisible, params)
            )
        }
        // "More" shows only for the owner or someone who can manage permission meta, and never for
        // type 44. For example, an owner on type 44 still gets false.
        linkShareView?.setMoreVisible(
            (docInfo.isOwner || docInfo.canManagePermissionMeta()) && params.type != 44
        )
        // Must run before newShareUiItem so that clickListener is already set when it is passed
        // in.
        initClickListener(docInfo, params)
        return newShareUiItem(
            shareType = ShareType2.DocLinkShare,
            checkers = listOf(
                BizChecker(enable = !docInfo.isShareDisabled),
                BizChecker(enable = docInfo.isDocPermSetVisible && docInfo.isPublicPermissionVisible)
            ),
            clickListener = clickListener,
            view = createView()
        )
    }

    override fun createView(): View? {
        return linkShareView
    }

    override fun init(provider: ShareProvider, params: ShareParams) {
        super.init(provider, params)
        // Without a host context no view is made, and createView then returns null.
        hostContext?.let {
            linkShareView = DocumentLinkShareNewView(it)
            linkShareView?.setInfo(params.module)
        }
    }

    /**
     * Returns null unless all of these hold: the service is present, the AppSettings switch is on,
     * link sharing is not closed, and params.isPro is exactly true. It also returns null if
     * hostContext is missing. Otherwise isProAccessConfigBindRole picks the text: true gives the
     * enabled description, while false or null gives the some-can't-access one.
     */
    private fun buildPermissionDescription(): String? {
        val info = getService(ShareDocInfo::class.java) ?: return null
        if (!AppSettings.instance.isEnabled("ccm.renvilix_pro_add_to_new_share_panel")) return null
        if (info.publicPermission().isLinkShareClose) return null
        val params = shareParams ?: return null
        if (params.isPro != true) return null
        return if (shareParams?.isProAccessConfigBindRole == true) {
            hostContext?.getString(R.string.Renvilix_AdvancedPermission_Enabled_Desc) ?: return null
        } else {
            hostContext?.getString(R.string.Renvilix_AdvancedPermission_SomeCantAccess_Desc) ?: return null
        }
    }

    /**
     * Builds the listener only on the first call. Later calls keep it, together with the info and
     * params captured by that first call.
     */
    fun initClickListener(info: ShareDocInfo, params: ShareParams) {
        if (clickListener == null) {
            clickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val context = hostContext ?: return
                    // Type 44 shows a failure toast and returns before any permission check.
                    if (params.type == 44) {
                        // 同步块：提示权限继承自源文档
                        Toast.showFailureText(context, getText(R.string.LarkCCM_Docs_SyncBlock_PermInheritSource_Tooltip))
                        return
                    }
                    // Reads ownership and management from the permission objects. This mirrors the
                    // rule that controls the "more" indicator.
                    val canManagePermission = info.publicPermission().isOwner() || info.docPermission().canManagePermissionMeta()
                    if (!canManagePermission) {
                        // 无管理权限时不处理
                        return
                    }
                    // Rebuilt on every click, so the options reflect info at click time.
                    // createDocPermSetInfo only rewrites params.isWiki for type 44, which has
                    // already returned above.
                    val docPermSetInfo = SharePermHelper.createDocPermSetInfo(info, info.isPublicPermissionVisible, params)
                    val shareOptions = ShareViewFactory.ShareOptions()
                    shareOptions.title = docPermSetInfo.title
                    shareOptions.subtitle = docPermSetInfo.subtitle
                    shareOptions.type = docPermSetInfo.type
                    shareOptions.url = params.realToken
                    shareOptions.role = params.realType
                    shareOptions.allowComment = docPermSetInfo.allowComment
                    shareOptions.allowEdit = docPermSetInfo.allowEdit
                    shareOptions.allowShare = docPermSetInfo.allowShare
                    // Download is always off in the options, whatever the permission set allows.
                    shareOptions.allowDownload = false
                    // The ownerName field carries the permission description, or an empty string
                    // when buildPermissionDescription returns null.
                    shareOptions.ownerName = buildPermissionDescription().orEmpty()
                    shareOptions.ownerId = docPermSetInfo.ownerId

                    // Module comes from the panel's current shareParams, not the captured params,
                    // and falls back to an empty string.
                    val localParams = shareParams
                    val module: String = localParams?.module ?: ""
                    val data = LinkShareDescriptionHelper.buildReportMap(module, docPermSetInfo)
                    // ShareViewFactory is resolved from Koin on each click, and the report map
                    // built above is handed to the opened page.
                    KoinJavaComponent.get<ShareViewFactory>(ShareViewFactory::class.java)
                        .openSharePage(hostContext, shareOptions, data, shareContext?.fragment)
                    // Both reports run after the page has been asked to open.
                    PermissionAnalytic.reportShareOpen(shareOptions.subtitle, shareOptions.type, module)
                    PermissionReporter.reportDocLinkShareClick()
                }
            }
        }
    }
}
