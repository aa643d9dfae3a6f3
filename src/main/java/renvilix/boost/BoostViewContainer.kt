/*
 * Shows a collapsible card bound to a LiveData of boost data and, on tap, either opens a URL or
 * creates a document from a template or a marketplace item. Each LiveData emission goes through
 * bindData, which sets the title and native content, shows the card and restores or saves its
 * collapsed state. Tapping the icon toggles that state and animates height and arrow; tapping the
 * body goes through dispatchBoostAction. The creating flag lets only one creation run at a time,
 * and every completion path clears it. Marketplace results come back by callback and are posted
 * onto the view's message queue before they are handled.
 */
package renvilix.boost

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import data.binding.ActionListener
import data.binding.Bindable
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.animateHeight
import com.bytedance.ee.bear.renvilix.animateRotation
import com.bytedance.ee.bear.renvilix.setHeight
import com.bytedance.ee.bear.renvilix.setVisible
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostCreateInfo
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostViewData
import com.bytedance.ee.bear.renvilix.uikit.Action
import com.bytedance.ee.bear.contract.DocContractHolder
import com.bytedance.ee.bear.facade.common.widget.RoundFrameLayout
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.util.ui.ScreenUtils
import com.bytedance.lark.solrafen_android.RenvilixAppContainer
import com.bytedance.lark.solrafen_android.RenvilixDocUrlInfo
import com.bytedance.lark.solrafen_android.InstallResultCallback
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.StringUtils2
import renvilix.create.RenvilixCreationParams
import renvilix.create.CreationPanel
import app.renvilix.binding.PreviewNativeViewBinding
import app.permission.resolveApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import log3.BearLogger
import org.koin.java.KoinJavaComponent

/**
 * The lifecycleOwner scopes the LiveData observer and is cast to Activity for the native view;
 * when it is not an Activity, null is passed instead.
 */
class BoostViewContainer(
    context: Context,
    private val userComponent: RenvilixUserComponent,
    val liveData: MutableLiveData<BoostViewData?>,
    val lifecycleOwner: LifecycleOwner
) : RoundFrameLayout(context, null), Bindable<BoostViewData> {

    companion object {
        private const val TAG = "RenvilixBoostViewContainer"
    }

    /**
     * Default handler given to the native view; it ignores every action.
     */
    private class BoostActionHandler : ActionListener {
        override fun onAction(action: Action) {
            //占位
        }
    }

    /**
     * Both heights are in pixels, converted from dp; targetHeight picks one from the collapsed
     * flag.
     */
    var finalHeight = ScreenUtils.dp(315)
    var collapsedHeight = ScreenUtils.dp(56)

    var handler: ActionListener = BoostActionHandler()
    var binding: PreviewNativeViewBinding
    /**
     * Base token of the last non-null data bound, or null before any. bindData uses it to spot a
     * changed token and to keep reporting when data is null or cached.
     */
    var hasShowToken: String? = null

    var collapsed: Boolean = false

    private var renvilixAppContainer: RenvilixAppContainer? = null
    /**
     * Set by tryStartCreate and cleared on every finish, failure or early exit of the two creation
     * flows.
     */
    private var creating: Boolean = false

    /**
     * Builds the container once from the configured id, converted to ULong, and then reuses it. If
     * reading or converting the id throws, this returns null and caches nothing, so the next call
     * tries again.
     */
    private fun fetchRenvilixAppContainer(): RenvilixAppContainer? {
        renvilixAppContainer?.let {
            return it
        }
        runCatching {
            DocContractHolder.docContract.docDynamicConfig().getRenvilixConfig().getAppContainerId().toULong()
        }.getOrNull()?.let {
            renvilixAppContainer = RenvilixAppContainer(it)
            return renvilixAppContainer
        }

        return null
    }

    init {
        binding = PreviewNativeViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Flips the state, then reports with the opposite flag: going from expanded
        // (collapsed=false) to collapsed gives openState=false.
        binding.iconContainer.setOnClickListener {
            val targetCollapsedState = !collapsed
            setCollapsedState(targetCollapsedState)
            reportIntroToggle(targetCollapsedState)
            val openState = !targetCollapsedState
            val baseToken = liveData.value?.boostData?.baseToken
            val stayDays = liveData.value?.boostData?.stayDays
            reportIntroEntrance(true, openState, baseToken, stayDays)
        }
        binding.clickLayout.setOnClickListener {
            this.dispatchBoostAction()
        }

        // init
        setVisible(false)
        // LiveData.observe only replays a value that has already been set, so the case where
        // nothing was ever posted is bound here to start hidden at zero height.
        if (liveData.value == null) {
            bindData(null, null)
        }
        liveData.observe(lifecycleOwner) {
            bindData(it, null)
        }
    }

    private fun dispatchBoostAction() {
        // With the feature off, a tap only opens the boost URL.
        if (RenvilixFeatures.isBoostCreateEnabled()) {
            handleBoostAction()
        } else {
            openBoostUrl()
        }
    }

    /**
     * Types 0 and 1 create from a template token, and type 2 installs from the marketplace by
     * skuID. A missing create info, an empty token or skuID, or any other type falls back to the
     * boost URL. Inputs are checked before tryStartCreate, so bad data never sets the creating
     * flag.
     */
    private fun handleBoostAction() {
        val boostCreateInfo = liveData.value?.boostData?.boostCreateInfo
        if (boostCreateInfo == null) {
            openBoostUrl()
            return
        }
        when (boostCreateInfo.type) {
            // 添加模板
            0,
            1 -> {
                if (TextUtils.isEmpty(boostCreateInfo.token)) {
                    BearLogger.infoTagged(TAG, "handleBoostAction invalid token")
                    openBoostUrl()
                    return
                }
                if (!tryStartCreate()) return
                createRenvilixFromTemplate(boostCreateInfo)
            }
            // 从商店添加
            2 -> {
                if (TextUtils.isEmpty(boostCreateInfo.skuID)) {
                    BearLogger.infoTagged(TAG, "handleBoostAction invalid skuID")
                    openBoostUrl()
                    return
                }
                if (!tryStartCreate()) return
                startMarketplaceCreate(boostCreateInfo)
            }
            else -> openBoostUrl()
        }
    }

    /**
     * Returns false, and does nothing else, while a creation is running; otherwise it claims the
     * flag. Callers that get true must clear creating on every outcome.
     */
    private fun tryStartCreate(): Boolean {
        if (creating) {
            BearLogger.infoTagged(TAG, "tryStartBoostCreate ignored duplicate click")
            return false
        }
        creating = true
        return true
    }

    /**
     * Creates the document in a new workspace named after the info. Results are handled on the
     * main thread, and doFinally clears creating and the loading toast after both success and
     * error. An empty result URL is treated as a failure: it shows the failure toast and opens the
     * boost URL instead.
     */
    private fun createRenvilixFromTemplate(boostCreateInfo: BoostCreateInfo) {
        //强制创建在独立目录
        Toast.showLoading(context, context.getString(R.string.Doc_List_TemplateCreateLoading))
        KoinJavaComponent.get<CreationPanel>(CreationPanel::class.java).createDocumentFlow(
            RenvilixCreationParams(
                needNewWorkspace = true,
                templateToken = boostCreateInfo.token,
                workspaceTitle = boostCreateInfo.name,
                source = 147
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                creating = false
                Toast.cancelLoading()
            }
            .subscribe({ info ->
                if (!TextUtils.isEmpty(info.url)) {
                    openUrl(info.url)
                } else {
                    Toast.showFailureText(context, R.string.Doc_Facade_CreateFailed)
                    openBoostUrl()
                }
            }, {
                BearLogger.errorTaggedWithThrowable(
                    TAG, "createRenvilixByTemplate failed", it
                )
                Toast.showFailureText(context, R.string.Doc_Facade_CreateFailed)
                openBoostUrl()
            })
    }

    private fun startMarketplaceCreate(boostCreateInfo: BoostCreateInfo) {
        createMarketplaceRenvilix(boostCreateInfo)
    }

    private fun createMarketplaceRenvilix(boostCreateInfo: BoostCreateInfo) {
        // No loading toast is shown yet at this point, so only the flag is cleared before
        // returning.
        val appContainer = fetchRenvilixAppContainer() ?: run {
            creating = false
            BearLogger.errorTagged(TAG, "createMarketplaceRenvilix get app container failed")
            Toast.showFailureText(context, R.string.Doc_Facade_CreateFailed)
            return
        }

        val installExtra = mapOf(
            "skuID" to boostCreateInfo.skuID,
            "mountPoint" to "",
            "workspace_title" to boostCreateInfo.name,
            "createSource" to "147"
        )

        Toast.showLoading(context, context.getString(R.string.Doc_List_TemplateCreateLoading))
        runCatching {
            // The callback may run on any thread, so the result is posted to this view and handled
            // on its thread.
            appContainer.installMarketplace(installExtra, object : InstallResultCallback {
                override fun onInstallResult(res: RenvilixDocUrlInfo?, errorCode: Long, msg: String) {
                    post(MarketplaceResultRunnable(this@BoostViewContainer, errorCode, res, msg))
                }
            })
        }.onFailure { err ->
            creating = false
            Toast.cancelLoading()
            BearLogger.errorTaggedWithThrowable(TAG, "createMarketplaceRenvilix invoke installMarketplace failed", err)
            Toast.showFailureText(context, R.string.Doc_Facade_CreateFailed)
        }
    }

    /**
     * Counts as success only when errorCode is 0 and the URL is non-empty; errorCode 0 with a null
     * URL still fails. On failure it shows the callback's message if there is one, else the
     * generic text, and unlike the template flow it does not open the boost URL.
     */
    private fun handleMarketplaceResult(errorCode: Long, url: String?, msg: String) {
        creating = false
        Toast.cancelLoading()

        if (errorCode == 0L && !url.isNullOrEmpty()) {
            openUrl(url)
            return
        }

        BearLogger.errorTagged(TAG, "handleMarketplaceCreateResult failed errorCode=$errorCode msg=$msg")
        if (msg.isNotEmpty()) {
            Toast.showFailureText(context, msg)
        } else {
            Toast.showFailureText(context, R.string.Doc_Facade_CreateFailed)
        }
    }

    /**
     * Holds the container and the callback's values until the posted run hands them to
     * handleMarketplaceResult.
     */
    private class MarketplaceResultRunnable(
        private val container: BoostViewContainer,
        private val errorCode: Long,
        private val info: RenvilixDocUrlInfo?,
        private val msg: String
    ) : Runnable {
        override fun run() {
            container.handleMarketplaceResult(errorCode, info?.url, msg)
        }
    }

    /**
     * Does nothing when the current data has no URL.
     */
    private fun openBoostUrl() {
        liveData.value?.boostData?.url?.let {
            openUrl(it)
        }
    }

    /**
     * Used both for the boost URL and for a newly created document; each use is reported as a
     * click.
     */
    private fun openUrl(url: String) {
        resolveApplication(LarkContext.getApplication(), RouteNavigator::class.java).openUrl(url)
        reportIntroClick()
    }

    /**
     * Acts only while the card is not visible, so only the first bind that shows it sets the
     * height; later binds change height through setCollapsedState. With true it grows from 0, with
     * false it jumps to targetHeight. Every call in this class passes false.
     */
    private fun animateExpand(targetState: Boolean) {
        if (visibility == View.VISIBLE) {
            return
        }
        setVisible(true)
        if (targetState) {
            binding.rootLayout.setHeight(0)
            binding.rootLayout.animateHeight(targetHeight)
            binding.icon.rotation = targetRotation
        } else {
            binding.rootLayout.setHeight(targetHeight)
            binding.icon.rotation = targetRotation
        }
    }

    /**
     * The field must change first, because the animation and the saved cache both read collapsed.
     */
    private fun setCollapsedState(targetCollapsedState: Boolean) {
        collapsed = targetCollapsedState
        updateArrowAndHeight()
        cacheBoostObject()
    }

    private fun updateArrowAndHeight() {
        binding.rootLayout.animateHeight(targetHeight)
        // Collapsing turns the arrow from 0 to 180 degrees; expanding turns it from 180 to 360.
        binding.icon.animateRotation(targetRotation, initRotation)
    }

    val targetHeight: Int
        get() = if (collapsed) {
            collapsedHeight
        } else {
            finalHeight
        }

    val targetRotation: Float
        get() = if (collapsed) {
            180f
        } else {
            360f
        }

    val initRotation: Float
        get() = if (collapsed) {
            0f
        } else {
            180f
        }

    /**
     * hasNewData is true only when a token was shown before and the new one differs: shown "a",
     * new "b" gives true, while a first bind (token null) gives false. Cached data restores its
     * saved collapsed flag. New data arriving while collapsed expands the card again. Otherwise
     * the card is shown and the state saved. Null data hides the card only if nothing has been
     * shown yet.
     */
    override fun bindData(data: BoostViewData?, listener: ActionListener?) {
        //必须先更新token，再更新data
        var hasNewData = false
        if (data != null) {
            hasNewData = !StringUtils2.isEmpty(hasShowToken) && !StringUtils2.isEqual(hasShowToken, data.boostData.baseToken)
            hasShowToken = data.boostData.baseToken
            val boostViewData = data.boostData
            binding.titleTv.text = boostViewData.title
            val nativeViewData = data.nativeViewData
            val activity = lifecycleOwner as? Activity
            binding.nativeViewContainer.bind(userComponent, activity, nativeViewData, handler, null, true)
            if (data.fromCache) {
                collapsed = data.collapsed ?: false
                animateExpand(false)
            } else if (hasNewData && collapsed) {
                animateExpand(false)
                setCollapsedState(false)
            } else {
                animateExpand(false)
                cacheBoostObject()
            }
        } else {
            if (hasShowToken == null) {
                // 初始状态
                setVisible(false)
                binding.rootLayout.setHeight(0)
            }
        }
        // Fresh data is reported with the LiveData's token. Null or cached data falls back to the
        // last shown token, or reports a hidden entrance if there is none.
        if (data != null && !data.fromCache) {
            reportPageView(liveData.value?.boostData?.baseToken)
            val enabled = !collapsed
            val baseToken = liveData.value?.boostData?.baseToken
            val stayDays = liveData.value?.boostData?.stayDays
            reportIntroEntrance(true, enabled, baseToken, stayDays)
        } else {
            if (TextUtils.isEmpty(hasShowToken)) {
                reportIntroEntrance(false)
            } else {
                reportPageView(hasShowToken)
                val enabled = !collapsed
                val baseToken = hasShowToken
                val stayDays = liveData.value?.boostData?.stayDays
                reportIntroEntrance(true, enabled, baseToken, stayDays)
            }
        }
    }

    /**
     * Saves only fresh, valid data with the current collapsed flag; data that came from the cache
     * is never saved again.
     */
    private fun cacheBoostObject() {
        liveData.value?.takeIf {
            it.fromCache.not() && it.isValid()
        }?.let {
            saveBoostCache(it.getCacheObject(collapsed))
        }
    }

    /**
     * When there is more than one record, the parent is stopped from intercepting from touch down
     * until up or cancel, so the inner content gets the gesture. The event is always passed on to
     * super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> if (hasMultipleRecords()) {
                // 多行卡片时，禁止父容器拦截事件。
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hasMultipleRecords(): Boolean {
        // A missing map at any level counts as 0 records.
        return (liveData.value?.nativeViewData?.data?.recordDataMap?.size ?: 0) > 1
    }

}
