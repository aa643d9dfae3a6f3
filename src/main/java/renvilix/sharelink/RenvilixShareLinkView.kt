/*
 * Shows a tappable link-share row that starts dimmed and opens a share-settings panel once
 * permission info arrives. setRenvilixSharePermSetInfo stores the info, marks it as set, switches
 * clickability from the share meta's open state and lets an optional UI delegate style the title
 * and icon. A tap then builds one data map and either shows the form panel fragment through
 * ShareLinkDelegate, when the new-form flag is on, or opens a page through the Koin-provided page
 * router. Until info is set, refresh installs an error toast and setEnable is ignored.
 */
package renvilix.sharelink

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.renvilix.share.ActionTarget
import app.renvilix.share.RenvilixShareController
import app.docs2.DocType2
import app.open.OpenParams
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.share.RenvilixSharePermSetInfo
import com.bytedance.ee.bear.renvilix.share.permission.IRenvilixSharePublicPermission
import com.bytedance.ee.bear.renvilix.share.sharepanel.RenvilixFormShareLinkSettingPanelFragment
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.RallavoHelper
import com.bytedance.ee.bear.browser.BrowserWeb
import com.bytedance.ee.bear.contract.AccountManager
import com.bytedance.ee.bear.docshost.DocsHostService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.lynx.api2.CCMLynxPageRouter
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.util.algorithm.StringUtils2
import com.norriren.framework.utils.UuidUtils
import doc.permission.AccountTypeChecker
import java.io.Serializable
import java.util.HashMap
import org.koin.java.KoinJavaComponent
import view.ApiProxy

class RenvilixShareLinkView @JvmOverloads constructor(
    context: Context,
    private var fragment: Fragment? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RenvilixShareController {

    private lateinit var subTitleView: View
    private lateinit var moreView: View
    private lateinit var titleView: TextView
    private lateinit var iconView: ImageView

    /**
     * Stays null until setRenvilixSharePermSetInfo runs. permInfoSet gates refresh and setEnable,
     * and nothing here sets it back to false.
     */
    private var permSetInfo: RenvilixSharePermSetInfo? = null
    private var permInfoSet = false

    /**
     * Runs on every setRenvilixSharePermSetInfo call, after clickability is applied. A null value
     * leaves the title and icon as inflated.
     */
    private var uiDelegate: ((TextView, ImageView, IRenvilixSharePublicPermission) -> Unit)? = null
    // 如果不可以点击，则触发此回调
    private var unableClickListener: (() -> Unit)? = null

    /**
     * Chooses the route in openSharePanel: the form panel fragment when true, the page router when
     * false.
     */
    private var isNewLarkForm: Boolean = false

    /**
     * Provides the fragment manager and browser for the form panel. If it is null while the
     * new-form flag is on, a tap opens nothing and reports no panel opening.
     */
    private var delegate: ShareLinkDelegate? = null

    /**
     * Inflating in the constructor makes the lateinit views ready before any setter or callback
     * can touch them.
     */
    init {
        initView(context)
    }

    /**
     * Applies clickability first and then hands the title, icon and public permission to the
     * caller's styling callback.
     */
    private fun notifyUiDelegate(perm: IRenvilixSharePublicPermission, canClick: Boolean) {
        setCanClick(canClick)
        uiDelegate?.invoke(titleView, iconView, perm)
    }

    /**
     * Before any info is set this returns a new default object on every call, so values read
     * before setRenvilixSharePermSetInfo come from defaults.
     */
    private fun getPermSetInfo(): RenvilixSharePermSetInfo {
        return permSetInfo ?: RenvilixSharePermSetInfo()
    }

    fun setDelegate(delegate: ShareLinkDelegate) {
        this.delegate = delegate
    }

    fun setIsNewLarkForm(isNewLarkForm: Boolean) {
        this.isNewLarkForm = isNewLarkForm
    }

    fun setUIDelegate(uiDelegate: ((TextView, ImageView, IRenvilixSharePublicPermission) -> Unit)?) {
        this.uiDelegate = uiDelegate
    }

    fun setUnableClickListener(listener: () -> Unit) {
        this.unableClickListener = listener
    }

    /**
     * Each call replaces the click listener and fades alpha over 150 ms. The disabled state still
     * takes taps, but sends them to unableClickListener, which does nothing when unset.
     */
    private fun setCanClick(clickable: Boolean) {
        if (clickable) {
            animate().alpha(1f).setDuration(150).start()
            setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    openSharePanel()
                }
            })
        } else {
            animate().alpha(0.3f).setDuration(150).start()
            setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    unableClickListener?.invoke()
                }
            })
        }
    }

    /**
     * Values are Serializable so the map can be nested in the panel data. The token is encoded,
     * the type becomes its report name, and app_form and module are fixed values.
     */
    private fun buildStatisticParams(info: RenvilixSharePermSetInfo): HashMap<String, Serializable> {
        val map = HashMap<String, Serializable>()
        map["file_id"] = StringUtils2.encodeToken(info.token)
        map["file_type"] = DocType2.reportName(info.type)
        map["app_form"] = "none"
        map["module"] = ""
        map["file_permission"] = info.publicPermission.reportJson
        return map
    }

    private fun initView(context: Context) {
        // Starts at the same 0.3 alpha as the disabled state, so the row looks unavailable until
        // info arrives.
        alpha = 0.3f
        val rootView =
            ApiProxy.inflateView(LayoutInflater.from(context), R.layout.permission_link_share_layout, this)
        subTitleView = rootView.findViewById(R.id.linkShareSubTitle)
        moreView = rootView.findViewById(R.id.linkShareMore)
        titleView = rootView.findViewById(R.id.linkShareTitle)
        iconView = rootView.findViewById(R.id.linkShareIcon)
        subTitleView.visibility = View.GONE
        moreView.visibility = View.VISIBLE
    }

    /**
     * Only setCanClick(true) attaches this, and that runs only after info is set. So
     * getPermSetInfo returns the stored info here rather than defaults. "type" is always RENVILIX,
     * while the statistics use info.type.
     */
    private fun openSharePanel() {
        val data = hashMapOf<String, Serializable>(
            "token" to getPermSetInfo().token,
            "type" to DocType2.RENVILIX.typeValue(),
            "shareToken" to getPermSetInfo().shareMeta.shareToken,
            "shareType" to getPermSetInfo().shareMeta.shareType.type,
            "isConstraintExternal" to getPermSetInfo().shareMeta.isConstraintExternal(),
            "hasAttachmentField" to getPermSetInfo().shareRecordInfo.hasAttachmentField(),
            "hasUserField" to getPermSetInfo().shareRecordInfo.hasUserField(),
            "isUserToC" to isUserToC(),
            "statisticParams" to buildStatisticParams(getPermSetInfo()),
            "isNewLarkForm" to isNewLarkForm,
            "isFormsNewShareEnable" to AppSettings.getInstance().isEnabled("ccm.base.lark_form_new_share_panel.enable")
        )
        // An empty bundle, passed as oriBundle in both OpenParams variants.
        val ariesOri = Bundle()

        if (isNewLarkForm) {
            delegate?.let {
                // Each open gets a fresh random UUID as its context id. The callback keeps the
                // delegate that was current at open time.
                RenvilixFormShareLinkSettingPanelFragment.newInstance(data, UuidUtils.randomUuid().toString()).apply {
                    listener = PanelCallback(it, this@RenvilixShareLinkView)
                }.show(it.fragmentManager, "RenvilixFormShareLinkSettingPanelFragment")
                ActionTarget.onSharePanelOpened(getPermSetInfo().shareMeta.shareType)
            }
        } else {
            // The source fragment is passed only when the V2 big-screen panel is enabled and the
            // fragment is inside Rallavo. Otherwise the page opens without a source fragment.
            val params = if (RenvilixFeatures.isBigScreenPanelV2Enabled() && RallavoHelper.isInRallavo(fragment)) {
                OpenParams(
                    shareContextId = UuidUtils.randomUuid().toString(),
                    templateData = data,
                    oriBundle = ariesOri,
                    sourceFragment = fragment
                )
            } else {
                OpenParams(
                    shareContextId = UuidUtils.randomUuid().toString(),
                    templateData = data,
                    oriBundle = ariesOri
                )
            }
            // The router is resolved from Koin on every tap. ActionTarget is notified right after
            // the open request on both branches.
            KoinJavaComponent.get<CCMLynxPageRouter>(CCMLynxPageRouter::class.java).openPage(
                context,
                1206,
                params
            )
            ActionTarget.onSharePanelOpened(getPermSetInfo().shareMeta.shareType)
        }
    }

    /**
     * True when the docs host is active or the account is a consumer account or null.
     */
    private fun isUserToC(): Boolean {
        val account = KoinJavaComponent.get<AccountManager>(AccountManager::class.java).account
        return KoinJavaComponent.get<DocsHostService>(DocsHostService::class.java).isDocsActive() ||
            AccountTypeChecker.isConsumerOrNullAccount(account)
    }

    /**
     * Has an effect only before info arrives: it dims the row and makes taps show a server-error
     * toast. After setRenvilixSharePermSetInfo it returns at once and keeps the current listener.
     */
    override fun refresh() {
        if (permInfoSet) {
            return
        }
        alpha = 0.3f
        setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                Toast.showFailureText(context, context.getString(R.string.Doc_Wiki_SeverError))
            }
        })
    }

    /**
     * Clickability follows shareMeta.isOpen(). Calling this again replaces the info and reapplies
     * the listener and styling.
     */
    override fun setRenvilixSharePermSetInfo(info: RenvilixSharePermSetInfo) {
        permSetInfo = info
        permInfoSet = true
        notifyUiDelegate(info.publicPermission, info.shareMeta.isOpen())
    }

    override fun setEnable(enable: Boolean) {
        // Ignored before info is set, so the row cannot become clickable and open a panel built
        // from default values.
        if (!permInfoSet) return
        setCanClick(enable)
    }

    /**
     * onDismiss reads the view's current delegate, while getBrowser uses the delegate captured at
     * open time. If setDelegate runs while the panel is showing, the two calls go to different
     * delegates.
     */
    class PanelCallback(
        private val delegate: ShareLinkDelegate,
        private val linkView: RenvilixShareLinkView
    ) : RenvilixFormShareLinkSettingPanelFragment.ShareLinkCallback {
        override fun onDismiss() {
            linkView.delegate?.onDismiss()
        }

        override fun getBrowser(): BrowserWeb {
            return delegate.hostInfo
        }

    }

    interface ShareLinkDelegate {
        val fragmentManager: FragmentManager
        val hostInfo: BrowserWeb
        fun onDismiss()
    }


}
