/*
 * Adds the advanced-permission setting entry to the share panel. init creates the RenvilixProView
 * and tells it whether this is the FA case. createContent builds the click listener once and
 * returns the item, gated only on sharing not being disabled. A click always reports the event; in
 * the FA case it also confirms through the injected ShareDialogListener and dismisses the panel.
 */
package sharepanel

import android.view.View
import com.bytedance.ee.bear.middleground.permission.PermissionReporter
import com.bytedance.ee.bear.middleground.permission.setting.renvilix.RenvilixProView
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.share.export.ShareDialogListener
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.newshare.ShareItem
import com.bytedance.ee.bear.share.newshare.ShareProvider
import com.bytedance.ee.bear.share.newshare.ShareType2
import com.bytedance.ee.bear.share.newshare.ShareUiPanel
import com.bytedance.ee.bear.share.newshare.checker.BizChecker

/**
 * 分享面板项
 */
public class RenvilixProShareItem(private val shareCallback: ShareDialogListener?) : ShareUiPanel() {

    private var clickListener: View.OnClickListener? = null
    /**
     * Null when init ran without a host context, in which case createView returns null too.
     */
    private var renvilixView: RenvilixProView? = null

    override fun createContent(): ShareItem? {
        val docInfo = getService(ShareDocInfo::class.java) ?: return null
        val params = shareParams ?: return null
        // Only the first call creates the listener, so its captured params come from that call.
        initClickListener(params)
        return newShareUiItem(
            shareType = ShareType2.RenvilixProSetting,
            checkers = listOf(BizChecker(enable = !docInfo.isShareDisabled)),
            clickListener = clickListener,
            view = createView()
        )
    }

    override fun createView(): View? {
        return renvilixView
    }

    override fun init(provider: ShareProvider, params: ShareParams) {
        super.init(provider, params)
        renvilixView = hostContext?.let { RenvilixProView(it) }
        // A null isFa is treated as false.
        renvilixView?.setIsFa(params.isFa ?: false)
    }

    fun initClickListener(params: ShareParams) {
        if (clickListener == null) {
            clickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // FA 流程下通知回调并关闭面板
                    if (params.isFa == true) {
                        shareCallback?.onConfirm()
                        shareContext?.dismiss()
                    }
                    PermissionReporter.reportRenvilixProClick()
                }

            }
        }
    }
}
