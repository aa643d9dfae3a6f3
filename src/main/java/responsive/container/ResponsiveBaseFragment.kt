/*
 * Hosts a caller-supplied content Fragment inside a bottom sheet over a dimmed or transparent
 * background, and finishes the hosting Activity when the sheet is hidden. configure must run
 * before the view is created, because onViewCreated reads the stored fragment, tag and options to
 * build the layout, add the content through the child FragmentManager and wire the
 * BottomSheetBehavior. Closing takes one of two paths. In centre mode with dynamic background on,
 * the Activity is finished at once. Otherwise the sheet is driven to STATE_HIDDEN, and the state
 * callback sets the result and finishes. Activity translucency follows the chain group's centre or
 * stacked style, but only after the sheet has first fully expanded.
 */
package responsive.container

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.api.ui.EnabledListener
import com.ss.android.lark.base.fragment.BaseResponsiveComponentActivity
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.rallavo.widget.RallavoStackChainBackgroundView
import com.ss.android.lark.rallavo.widget.RallavoStackChainViewGroup
import com.ss.android.lark.rallavo.widget.RallavoStackShadowLayout
import com.ss.android.lark.log.Log
import com.ss.android.lark.ui.component_container.BackgroundStrategy
import com.ss.android.lark.ui.component_container.ResponsiveContainerOptions
import com.ss.android.lark.utils.StatusBarUtil
import com.ss.android.lark.watermark.userscope.WatermarkModuleV3
import com.ss.android.lark.widgets.R
import kotlin.math.min
import stack.ActivityStack
import app.report7.ModuleLogger
import view.ApiProxy

/**
 * 以 BottomSheet 形式承载内容 Fragment 的响应式容器 Fragment。
 */
class ResponsiveBaseFragment : Fragment () {

    /**
     * 点击背景关闭容器前的拦截接口。
     */
    interface DismissGuard {
        /**
         * 在点击背景尝试关闭容器前被调用。
         *
         * @return 返回 true 时拦截本次关闭；否则关闭容器。
         */
        fun interceptDismiss(): Boolean
    }

    /**
     * Root sheet view found in onViewCreated; the behavior is taken from it, and isCMode, close
     * and the translucency logic read its centre mode, so none of them may run before the view
     * exists.
     */
    private lateinit var chainGroup: RallavoStackChainViewGroup
    private lateinit var backgroundView: RallavoStackChainBackgroundView
    /**
     * Created in onViewCreated inside the shadow layout; its id is the container the content
     * fragment is added to and the value getShadowChildId returns.
     */
    private lateinit var shadowChild: FrameLayout
    /**
     * Set only by configure; onViewCreated adds it as a child fragment, so configure must come
     * first or the lateinit access throws.
     */
    private lateinit var content: Fragment
    private var tag: String? = null
    /**
     * Decided once in setupBackground; when true no mask is drawn and onSlide leaves the
     * background alpha alone.
     */
    private var transparent: Boolean = false
    /**
     * Result handed to the Activity when it finishes; the runnable posted by close stores its
     * argument here, and the centre-mode path of close falls back to it when called without an
     * intent.
     */
    private var contentIntent: Intent? = null
    /**
     * Becomes true the first time the sheet reaches STATE_EXPANDED and is never reset, so style
     * changes before that leave Activity translucency unchanged.
     */
    private var animationFinished: Boolean = false
    /**
     * When false, neither translucency method changes the Activity and close never takes the
     * direct finish path.
     */
    private var enableDynamicBackground: Boolean = false
    private lateinit var sheetBehavior: BottomSheetBehavior<RallavoStackChainViewGroup>
    /**
     * When null, a background tap always hides the sheet.
     */
    private var dismissGuard: DismissGuard? = null

    // Container config
    private var applyInsets: Boolean = true
    /**
     * When false, onViewCreated turns off dragging on the behavior and both swipe-to-dismiss
     * switches on the chain group.
     */
    private var swipeToDismissEnabled: Boolean = true
    private var backgroundStrategy: BackgroundStrategy = BackgroundStrategy.DEFAULT


    /**
     * BottomSheet 的状态，不包括 slide 相关的状态
     */
    private var state: Int = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Registered non-recursively, so only direct child fragments of this container get the
     * watermark.
     */
    private val childCallbacks: ChildFragmentCallbacks = ChildFragmentCallbacks()

    companion object {
        private const val TAG = "ResponsiveBaseFragment"
    }

    /**
     * 设置 activity 的标志为是否透明
     */
    private fun setActivityTranslucent(isTranslucent: Boolean) {
        // Activity.setTranslucent needs API level 30 (R); below that, or with dynamic background
        // off, this does nothing.
        if (enableDynamicBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.setTranslucent(isTranslucent)
        }
    }

    /**
     * 初始化背景视图，设置其状态和点击监听器。
     *
     * @param view 是根视图。
     * @param childShadowLayout 是承载子 Fragment 容器的阴影布局。
     */
    private fun setupBackground(view: View, childShadowLayout: RallavoStackShadowLayout) {
        backgroundView = view.findViewById(R.id.stack_chain_background)

        // 栈顶两个 Activity 都是响应式容器且策略为 DEFAULT，或策略为 FORCE_HIDE 时，使用透明背景
        val backStackActivitySize = ActivityStack.getInstance().getActivities()
        // With FORCE_HIDE the result is true whatever the stack holds; with DEFAULT it is true
        // only when the top two Activities are both responsive containers, so a single Activity
        // gives false.
        transparent = (hasTwoResponsiveActivities(backStackActivitySize) && backgroundStrategy == BackgroundStrategy.DEFAULT) || (backgroundStrategy == BackgroundStrategy.FORCE_HIDE)

        ModuleLogger.trace("modules/platform-feature/widget/", "ResponsiveBaseFragment", "311")
        Log.i(TAG, "set backGround isTransparent : $transparent ")
        // The opaque mask starts fully clear and is faded in by onSlide as the sheet rises; a
        // transparent background instead clears the sheet's shadow colour.
        if (!transparent) {
            backgroundView.setBackgroundResource(R.color.bg_mask)
            backgroundView.alpha = 0f
        } else {
            childShadowLayout.setShadowColor(UIUtils.getColor(context, R.color.transparent))
        }

        backgroundView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // An absent guard or one returning false both hide the sheet, which then reaches
                // onStateChanged and finishes the Activity.
                if (dismissGuard?.interceptDismiss() != true) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        })
    }

    /**
     * 判断堆栈中最后两个是否都是响应式 Container Activity
     */
    private fun hasTwoResponsiveActivities(activities: Set<Activity>): Boolean {
        if (activities.size < 2) {
            return false
        }
        // The last two elements in the set's iteration order are taken as the top of the stack.
        return activities.toList().takeLast(2).all {
            it is BaseResponsiveComponentActivity
        }
    }

    /**
     * 更新容器透明状态
     */
    private fun updateTranslucentForMode() {
        if (!enableDynamicBackground) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Centre mode makes the Activity opaque, while the stacked style makes it translucent.
            if (chainGroup.isCenterMode) {
                activity?.setTranslucent(false)
            } else {
                activity?.setTranslucent(true)
            }
        }
    }

    /**
     * Stores the content fragment and copies the option fields that onViewCreated and close read,
     * so it must be called before the view is created.
     */
    fun configure(
        fragment: Fragment,
        tag: String?,
        options: ResponsiveContainerOptions
    ) {
        content = fragment
        this.tag = tag
        applyInsets = options.insetsCompat
        swipeToDismissEnabled = options.swipeToDismissEnabled
        backgroundStrategy = options.backgroundStrategy
        enableDynamicBackground = options.enableDynamicBackground
    }

    /**
     * Reads the chain group, so it throws if used before onViewCreated has run.
     */
    val isCMode: Boolean
        get() = chainGroup.isCenterMode

    fun isTransparent(): Boolean {
        return transparent
    }

    /**
     * 触发关闭容器
     */
    fun close(intent: Intent? = null) {
        ModuleLogger.trace("modules/platform-feature/widget/", "ResponsiveBaseFragment", "351")
        Log.i(TAG, "close container by custom way")
        // Finishes directly without animating the sheet; an explicit intent wins over a stored
        // one, and with neither no result is set.
        if (chainGroup.isCenterMode && enableDynamicBackground) {
            (intent ?: contentIntent)?.let {
                activity?.setResult(Activity.RESULT_OK, it)
            }
            activity?.finish()
            // Unless the service reports this flag enabled, the exit slides to the bottom with no
            // enter animation.
            if (!SyvoRiaModule.getSyvoRiaService().isEnable("core.component.responsive_disable_activity_anim_finish")) {
                activity?.let {
                    ApiProxy.overridePendingTransition(it, 0, R.anim.translate_to_bottom)
                }
            }

            return
        }
        // Hiding is posted to the view's queue and the intent stored for onStateChanged to return
        // as the result; passing null clears any intent stored earlier.
        chainGroup.post(object : Runnable {
            override fun run() {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                contentIntent = intent
            }
        })
    }

    fun getShadowChildId(): Int {
        return shadowChild.id
    }

    fun setDismissGuard(guard: DismissGuard) {
        dismissGuard = guard
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout must contain stack_chain_view_group, with a RallavoStackShadowLayout
        // as its first child, and stack_chain_background, because onViewCreated looks these up and
        // casts them.
        return ApiProxy.inflateView(inflater, R.layout.stack_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ModuleLogger.trace("modules/platform-feature/widget/", "ResponsiveBaseFragment", "344")
        Log.i(TAG, "onDestroyView")
        // Matches the registration in onViewCreated so the callbacks do not outlive the view.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childCallbacks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtil.setTransparent(activity)
        // 确保处理系统返回键时，是 close 方法
        activity?.onBackPressedDispatcher?.addCallback(this@ResponsiveBaseFragment, object : OnBackPressedCallback(true) {
            // Tied to this fragment's lifecycle; back presses go through close and follow the same
            // paths as any other close.
            override fun handleOnBackPressed() {
                close()
            }
        })

        // 初始化 RallavoStackChainViewGroup
        chainGroup = view.findViewById(R.id.stack_chain_view_group)

        // 是否按状态栏高度设置顶部内边距
        if (applyInsets) {
            // Ignores the given insets, pads the top by the status bar height from StatusBarUtil
            // and returns the insets as received.
            ViewCompat.setOnApplyWindowInsetsListener(chainGroup) { v, insets ->
                val topStatusHeight = StatusBarUtil.getStatusBarHeight(context)
                v.setPadding(v.paddingLeft, topStatusHeight, v.paddingRight, v.paddingBottom)
                insets
            }
            ViewCompat.requestApplyInsets(chainGroup)
        }

        // 处理根 layout
        val rallavoStackShadowLayout = chainGroup.getChildAt(0) as RallavoStackShadowLayout
        // This local shadows the content field; it is the FrameLayout container, not the child
        // fragment.
        val content = FrameLayout(view.context)
        content.id = R.id.responsive_shadow_layout_child
        // The empty listener makes the container clickable, so taps inside the sheet are consumed
        // there instead of passing to views behind it.
        content.setOnClickListener(NoOpClickListener)
        this@ResponsiveBaseFragment.shadowChild = content
        rallavoStackShadowLayout.addView(content)

        // Must follow the shadow layout lookup because setupBackground may clear that layout's
        // shadow colour.
        setupBackground(view, rallavoStackShadowLayout)

        // 初始化 SheetBehavior
        sheetBehavior = BottomSheetBehavior.from(chainGroup)
        // Starts stacked; later switches to centre mode arrive through the listener below.
        chainGroup.setStyle(RallavoStackChainViewGroup.Style.STACK)

        // 样式切换时更新 Activity 透明状态
        chainGroup.setRallavoStackStyleChangeListener(object : EnabledListener {
            override fun onEnabledChanged(isCenterMode: Boolean) {
                ModuleLogger.trace("modules/platform-feature/widget/", "ResponsiveBaseFragment\$onViewCreated\$4", "245")
                Log.i(TAG, "onStyleModeChanged isCMode : ${isCenterMode}")
                // Before the first full expansion the change is ignored; the expanded branch of
                // onStateChanged handles centre mode at that point.
                if (animationFinished) {
                    updateTranslucentForMode()
                }
            }

        })

        if (!swipeToDismissEnabled) {
            sheetBehavior.setDraggable(false)
            chainGroup.setSwipeToDismissDisabled(true)
            chainGroup.setSwipeToDismissDisabledV2(true)
        }

        // 添加用户的 content
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(shadowChild.id, this.content, tag)
        // Adds the content synchronously and does not throw if state has already been saved.
        transaction.commitNowAllowingStateLoss()
        childFragmentManager.registerFragmentLifecycleCallbacks(childCallbacks, false)
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            /**
             * 滑动时更新背景遮罩的透明度
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (!transparent) {
                    backgroundView.alpha = if (sheetBehavior.isFitToContents) {
                        slideOffset
                    } else {
                        // When the behavior fits its contents, slideOffset is used as is; otherwise
                        // it is shifted by 1 and capped at 1, so an offset of -0.3 gives alpha 0.7
                        // and any offset at or above 0 gives full mask.
                        min(1f, slideOffset + 1)
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reaching STATE_HIDDEN by tap, back press, close or swipe finishes the Activity
                // with no transition, passing contentIntent as an OK result when one is set.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (contentIntent != null) {
                        ModuleLogger.trace("modules/platform-feature/widget/", "ResponsiveBaseFragment\$onViewCreated\$5", "272")
                        Log.i(TAG, "contentIntent exists and setResult")
                        activity?.setResult(Activity.RESULT_OK, contentIntent)
                    }
                    ModuleLogger.trace("modules/platform-feature/widget/", "ResponsiveBaseFragment\$onViewCreated\$5", "275")
                    Log.i(TAG, "finish activity : ${activity != null}")
                    activity?.finish()
                    activity?.let {
                        ApiProxy.overridePendingTransition(it, 0, 0)
                    }
                }
                // Transient states are skipped so that state keeps the last settled value.
                if (newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {
                    state = newState
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Set first so that later style changes go through updateTranslucentForMode.
                    animationFinished = true

                    val isCMode = chainGroup.isCenterMode
                    ModuleLogger.trace("modules/platform-feature/widget/", "ResponsiveBaseFragment\$onViewCreated\$5", "285")
                    Log.i(TAG, "on animation finish isCMode : ${isCMode}")
                    // 展开完成后若为居中模式，取消 Activity 透明
                    if (isCMode) {
                        // Posted so the change runs after this callback returns; it takes effect
                        // only with dynamic background on and API level R or higher.
                        chainGroup.post(TranslucentResetTask(this@ResponsiveBaseFragment))
                    }

                }
            }
        })

    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * Holds the fragment until the posted run finishes.
     */
    private class TranslucentResetTask(private val host: ResponsiveBaseFragment) : Runnable {
        override fun run() {
            host.setActivityTranslucent(false)
        }
    }

    /**
     * Attaches the global watermark to each child fragment whose view is created while these
     * callbacks are registered.
     */
    private class ChildFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            WatermarkModuleV3.getInstance().attachGlobalWatermark2(f)
        }
    }

}
