/*
 * Hosts caller-supplied content in a bottom-sheet dialog, with a title bar, an optional top view,
 * a dimming mask and a touch-outside area. createView builds the view tree and records sizes from
 * config. onActivityCreated then gets the sheet behavior from PopupContainer, applies config and
 * registers listeners, so config must be set before the view is created. Slide events fade the
 * mask and a popup view that PopupWindowUtils keeps per instance. Reaching the hidden state
 * removes that view and dismisses the fragment, and onPanelStateChanged animates the container's
 * top margin.
 */
package popup3

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import com.bytedance.android.openplatform.popup.R
import com.bytedance.android.openplatform.popup.constants.TitleBarType
import com.bytedance.android.openplatform.popup.container.PopupContainer
import com.bytedance.android.openplatform.popup.widget.NormalTitleBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norriren.framework.utils.UuidUtils
import com.ss.android.lark.log.Log
import ui.popup2.AbsTitleBarClickListener
import ui.popup2.BackPressHandler
import ui.popup2.BackPressHandlerProvider
import ui.popup2.Dismissable
import ui.popup2.IndexListener
import ui.popup2.PanelStateListener
import ui.popup2.SlideListener
import ui.popup2.ViewFactory
import popup.params.PopupConfig2
import app.sheet.BottomSheetController
import app.sheet.SheetSlideCallback
import app.sheet.SheetStateMachine
import app.popup3.KeyboardHeightWatcher
import app.popup3.PopupWindowUtils
import view.ApiProxy

/**
 * Alias for the same resource id class as R.id, so ViewIds and R.id lookups refer to identical
 * ids.
 */
private typealias ViewIds = com.bytedance.android.openplatform.popup.R.id

abstract class AbsPopupWindowFragment : BottomSheetDialogFragment(), DialogInterface.OnShowListener, ViewFactory,
    Dismissable, PanelStateListener {

    /**
     * Outer layout returned by createView; it holds the mask, the touch-outside view, the
     * navigation bar spacer and the PopupContainer.
     */
    private lateinit var rootView: View

    private lateinit var contentRootView: View

    private lateinit var contentView: View

    /**
     * Inner layout with the title bar, the top view slot and the content slot; it is placed inside
     * popupContainer and handed to attachContent.
     */
    private lateinit var containerView: ViewGroup

    private lateinit var topViewContainer: ViewGroup

    private lateinit var popupContainer: PopupContainer

    private lateinit var touchOutsideView: View
    private lateinit var maskView: View
    private lateinit var navigationBarView: View

    private lateinit var titleBar: NormalTitleBar


    /**
     * Both are assigned in setupBehavior, so dismiss, onShow and the scroll hooks must not run
     * before onActivityCreated.
     */
    private lateinit var behavior: BottomSheetController
    private lateinit var behaviorHelper: SheetStateMachine

    /**
     * External observers that behaviorListener fans out to; cleared in onDismiss so none outlive
     * the dialog.
     */
    val behaviorCallbacks: MutableList<SheetSlideCallback> = arrayListOf()

    /**
     * Result of PopupWindowUtils.getScaledHeight for config's heightRatio, computed in createView
     * and used as the collapsed offset in margin maths.
     */
    private var minTopMarginPx: Int = 0
    /**
     * Last top margin applied to popupContainer, and the start value of the margin animation.
     */
    private var currentTopMargin: Int = 0

    /**
     * Scaled height for a 0.86 ratio, used to cap the expanded offset in onPanelStateChanged.
     */
    private var maxHeightPx: Int = 0
    private val lifecycleListeners: MutableList<IndexListener> = arrayListOf()

    /**
     * Kept in a field so onDismiss can remove it if the one-shot listener never fired.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Keys this fragment's popup view in PopupWindowUtils, so separate popups do not share one
     * view.
     */
    private val instanceId = UuidUtils.randomUuid().toString()

    /**
     * Last expanded, collapsed or hidden state seen; -1 until the first such callback, and used to
     * drop repeated notifications.
     */
    private var state = -1

    /**
     * Created only when heightRatio is below 0.65; unregistered in onDestroy.
     */
    private var keyboardObserver: KeyboardHeightWatcher? = null

    /**
     * Asked first on back press; when it returns true, the sheet is not hidden.
     */
    private var backPressedListener: BackPressHandler? = null

    /**
     * Most fields are read once during createView and onActivityCreated, while showMask and
     * titleBarListener are read each time they are used.
     */
    var config: PopupConfig2 = PopupConfig2()

    /**
     * titleBar is lateinit, so this throws before createView; it also replaces the listener
     * createView installs, dropping the close-to-dismiss fallback.
     */
    fun setTitleBarListener(listener: AbsTitleBarClickListener) =
        titleBar.setTitleBarListener(listener)

    fun setBackPressedListener(listener: BackPressHandler) {
        backPressedListener = listener
    }

    /**
     * Only records the value; callers such as the margin animation update the layout params
     * themselves.
     */
    fun setTopMarginPx(topMargin: Int) {
        currentTopMargin = topMargin
    }


    override fun getHeightRatio() = config.uiParams.heightRatio

    /**
     * Latches to false in handleScroll once a scroll at fromY 0 with dy 0 has dx zero or positive,
     * after which such events are ignored.
     */
    private var scrollAllowed: Boolean = true

    fun setTitleBarExpanded(isExpanded: Boolean) {
        if (isExpanded) titleBar.showBackButton() else titleBar.hideBackButton()
    }

    fun setTitleBarVisible(isVisible: Boolean) {
        titleBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitleText(title: String) {
        titleBar.setTitle(title)
    }

    /**
     * setTopContent ignores the call until createView has found the top view slot.
     */
    fun setTopView(topView: View) = setTopContent(topView)


    /**
     * Only ever turns the mask on; the hidden-state branch in behaviorListener turns it off.
     */
    private fun showMask() {
        if (config.uiParams.showMask) {
            maskView.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the sheet instead of dismissing directly; the hidden-state callback then cleans up and
     * calls dismissAllowingStateLoss.
     */
    final override fun dismiss() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Override point, called once from setupBehavior after the behavior exists.
     */
    protected open fun createBehaviorHelper(behavior: BottomSheetController): SheetStateMachine {
        return SheetStateMachine(behavior)
    }

    /**
     * Runs after createView, so the views exist; setupBehavior must precede applyConfig and
     * setupListeners because both use behavior.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        touchOutsideView = rootView.findViewById(R.id.popup_window_touch_outside)
        maskView = rootView.findViewById(ViewIds.popup_window_mask)

        activity?.let { activity ->
            val popupView = PopupWindowUtils.getOrCreatePopupView(activity, instanceId)
            if (popupView != null) {
                // Starts the popup view at the same opacity as the mask, which the slide listener
                // keeps in step later.
                popupView.alpha = maskView.alpha
            }
        }

        // First sizing pass; the global layout listener repeats it once real bounds are known.
        adjustStatusAndNavigationBar()

        setupBehavior(containerView)

        applyConfig()

        refreshLayout()

        setupListeners()
    }

    private fun setupBehavior(behaviorView: View) {
        popupContainer.attachContent(behaviorView, config)
        this@AbsPopupWindowFragment.behavior = popupContainer.getBehavior()
        behaviorHelper = createBehaviorHelper(behavior)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog()

    private fun createDialog(): PopupDialog {
        return PopupDialog(requireContext(), R.style.PlatformBottomSheetDialogStyle).apply {
            // Translucent navigation lets the window extend behind the navigation bar, which
            // navigationBarView is then sized to cover.
            this@apply.window?.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            setOwner(this@AbsPopupWindowFragment)
        }
    }

    private fun setupListeners() {
        if (config.uiParams.dismissOnTouchOutside) {
            touchOutsideView.setOnClickListener {
                // Outside taps hide the sheet only when it is expanded and the dialog is showing.
                if (behavior.isExpanded) {
                    if (dialog?.isShowing == true) {
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                }
            }
        }
        dialog?.setOnShowListener(this)
        setupBackPressCallback()
        setupBottomSheetCallback()
        addGlobalLayoutListener()
        if (config.uiParams.heightRatio < 0.65f) {
            // only if the height ratio < 0.65, we should add keyboard layer
            activity?.let {
                // The watcher is stored so onDestroy can unregister it.
                KeyboardHeightWatcher(it, this).apply {
                    register()
                    keyboardObserver = this
                }
            }
        }
    }

    private fun setupBottomSheetCallback() {
        // behaviorListener receives slide and state callbacks for fan-out, while the SlideListener
        // below drives the mask alpha.
        behavior.addSlideCallback(behaviorListener)
        // Looked up once with instanceId; the same key lets the hidden state remove this view.
        val popupView = PopupWindowUtils.getOrCreatePopupView(activity, instanceId)

        behavior.setEventListener(object : SlideListener {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // NaN resets the mask to opaque; a positive offset fades it, e.g. 0.25 gives alpha
                // 0.75; zero or negative offsets leave it unchanged.
                if (slideOffset.isNaN()) {
                    maskView.alpha = 1f
                } else if (slideOffset > 0) {
                    maskView.alpha = 1 - slideOffset
                }
                // Stops syncing the popup view once the fragment has no activity.
                activity ?: return
                popupView?.alpha = maskView.alpha
            }
        })
    }

    /**
     * Adds a handler only if the dialog exposes a handler list; the handler always consumes the
     * press, via backPressedListener or by hiding the sheet.
     */
    private fun setupBackPressCallback() {
        (dialog as? BackPressHandlerProvider)
                ?.getBackPressHandlers()
                ?.add(object : BackPressHandler {
                    override fun onBackPressed(): Boolean {
                        if (backPressedListener?.onBackPressed() == true) return true
                        dismiss()
                        return true
                    }
                })
    }

    private fun applyConfig() {
        dialog?.window?.setWindowAnimations(R.style.PopupWindowFragmentAnim)

        // Height mode goes to behaviorHelper, whose heightLevel later picks the state applied in
        // onShow.
        behaviorHelper.setHeightMode(config.uiParams.heightMode)
        behavior.setPeekHeight(config.uiParams.peekHeight)
    }

    private fun addGlobalLayoutListener() {
        // One-shot listener: after the first layout rootView has real bounds, so the bar
        // adjustment is redone and the listener removes itself.
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                adjustStatusAndNavigationBar()
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }

        }.also {
            rootView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    /**
     * 调整状态栏和底部导航栏的高度
     * 不考虑导航栏颜色
     */
    private fun adjustStatusAndNavigationBar(offsetHeight: Int = 0) {
        val  navBarHeight = PopupWindowUtils.getNavBarHeight(context)
        (navigationBarView.layoutParams)?.height = navBarHeight
        val rect = Rect()

        rootView.getGlobalVisibleRect(rect)
        // The mask is resized only when rootView's visible area starts at the screen top, e.g.
        // available 2000, status bar 80 and offset 0 give 1920.
        if (rect.top == 0) {
            (maskView.layoutParams)?.height =
                    PopupWindowUtils.getAvailableHeight(context) - PopupWindowUtils.getStatusBarHeight(context) - offsetHeight
        }
    }


    override fun onDestroy() {
        keyboardObserver?.unregister()
        super.onDestroy()
    }

    /**
     * The isInitialized check covers a dismissal that happens before createView ran.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        behaviorCallbacks.clear()
        lifecycleListeners.forEach {
            // onShow, onResume, onPause and onDismiss report 1, 2, 3 and 4 respectively to each
            // IndexListener.
            it.onIndexChanged(4)
        }
        if (::rootView.isInitialized) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleListeners.forEach {
            it.onIndexChanged(3)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleListeners.forEach {
            it.onIndexChanged(2)
        }
    }

    final override fun onShow(dialog: DialogInterface?) {
        // Applies the initial state chosen by behaviorHelper, then shows the views that the hidden
        // state turned off.
        behavior.setState(behaviorHelper.heightLevel)
        touchOutsideView.visibility = View.VISIBLE
        showMask()
        lifecycleListeners.forEach {
            it.onIndexChanged(1)
        }
    }

    /**
     * Does not call super; it only stores the view handed to the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contentView = view
    }


    private fun setTopContent(view: View) {
        if (!::topViewContainer.isInitialized) return
        // Posted so it runs after pending layout; the view is detached first because addView
        // rejects a child that still has a parent.
        topViewContainer.post {
            topViewContainer.removeAllViews()
            if (view.parent is ViewGroup) {
                val parent = view.parent as ViewGroup
                parent.removeView(view)
            }
            topViewContainer.addView(view)
        }
    }

    private fun refreshLayout() {
        updateTopMargin()
        showMask()
    }

    private fun updateTopMargin(){
        val topHeight = if (::topViewContainer.isInitialized) topViewContainer.height else 0
        // Example: available 2000, minTopMarginPx 1200, top view 100, nav bar 100, status bar 80
        // give a margin of 520; the cast assumes popupContainer has margin layout params.
        currentTopMargin =
                PopupWindowUtils.getAvailableHeight(context) - minTopMarginPx - topHeight - PopupWindowUtils.getNavBarHeight(
                        context
                ) - PopupWindowUtils.getStatusBarHeight(context)
        (popupContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = currentTopMargin
    }

    /**
     * Builds two layers: containerView, with title bar, top slot and content, goes inside
     * PopupContainer, which sits in rootView.
     */
    override fun createView(layoutId: Int, view: View?, params: ViewGroup.LayoutParams?): View {
        rootView = View.inflate(context, R.layout.layout_popup_window_view, null) as ViewGroup
        minTopMarginPx = PopupWindowUtils.getScaledHeight(context, config.uiParams.heightRatio)
        maxHeightPx = PopupWindowUtils.getScaledHeight(context, 0.86f)

        containerView = View.inflate(context, R.layout.layout_popup_window_container, null) as ViewGroup
        val contentContainer: FrameLayout = containerView.findViewById(ViewIds.content_container)

        contentRootView = containerView.findViewById(ViewIds.content_root_view)
        topViewContainer = containerView.findViewById<View>(ViewIds.top_view_container) as ViewGroup
        // Recomputes the margin once the top view has been measured, since its height reads 0
        // before layout.
        topViewContainer.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateTopMargin()
                topViewContainer.viewTreeObserver?.removeOnGlobalLayoutListener(
                    this
                )
            }

        })

       titleBar = containerView.findViewById(ViewIds.normal_title_bar)
        // Only the Normal type forces the bar visible; other types keep the layout's own
        // visibility.
        if (config.uiParams.titleBarType == TitleBarType.Normal) {
            setTitleBarVisible(true)
        }
        setTitleBarExpanded(config.uiParams.titleBarExpanded)
        titleBar.setTitleBarListener(object : AbsTitleBarClickListener() {
            override fun onTitleBarClick(view: View) {
                config.uiParams.titleBarListener?.onTitleBarClick(view)
            }

            override fun onTitleBarCloseClick(view: View) {
                super.onTitleBarCloseClick(view)
                // Close falls back to dismiss only when config holds no title bar listener.
                config.uiParams.titleBarListener.let {
                    if (it != null) {
                        it.onTitleBarCloseClick(view)
                    } else {
                        dismiss()
                    }
                }
            }

        })
        config.uiParams.topView?.let { topView ->
            setTopContent(topView)
        }

        var contentView = view
        // layoutId is inflated only when no view was passed; a given view always takes precedence.
        if (view == null && layoutId != 0) {
            contentView = ApiProxy.inflateView(
                layoutInflater, layoutId, contentContainer, false
            )
        }
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        contentContainer.addView(contentView, width, height)


        navigationBarView = rootView.findViewById(ViewIds.navigation_bar)

        popupContainer = rootView.findViewById(ViewIds.popup_window_container)


        popupContainer.addView(containerView, width, height)

        return rootView
    }


    /**
     * With fromY above 0, any positive dx or dy disables dragging. At fromY 0 with dy 0, dx -5
     * keeps the sheet draggable, while dx 3 latches scrollAllowed off and later calls return
     * early. Other combinations change nothing.
     */
    open fun handleScroll(scrollX: Int, dx: Int, scrollY: Int, dy: Int, fromX: Int, fromY: Int, toX: Int, toY: Int, isComputed: Boolean) {
        if (fromY > 0) {
            behavior.setDraggable(!(dx > 0 || dy > 0))
        } else if (fromY == 0 && dy == 0) {
            if (scrollAllowed) {
                scrollAllowed = dx < 0
            } else {
                return
            }
            if (scrollAllowed) {
                behavior.setDraggable(dx < 0)
            }
        }
    }

    /**
     * Depends on dx alone: dragging is allowed when dx is zero or negative.
     */
    open fun updateDraggable(scrollX: Int, dx: Int, scrollY: Int, dy: Int) {
        behavior.setDraggable(dx <= 0)
    }

    private val behaviorListener = object : SheetSlideCallback {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            behaviorCallbacks.forEach { it.onSlide(bottomSheet, slideOffset) }
        }

        // Expanded and collapsed are forwarded only when they differ from the last state. Hidden
        // cleans up once and returns before the shared forward, so observers get it once. Other
        // states are forwarded every time.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behaviorHelper.onStateChanged(newState)
            Log.i(TAG, "onStateChanged: $newState")
            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                if (state == newState) return
                state = newState
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (state == newState) return
                state = newState
                maskView.visibility = View.GONE
                touchOutsideView.visibility = View.GONE
                activity?.let {
                    PopupWindowUtils.removePopupView(it, instanceId)
                }
                PopupWindowUtils.resetKeyboard(context)
                behaviorCallbacks.forEach { it.onStateChanged(bottomSheet, newState) }
                // The state-loss variant does not fail if the fragment's state has already been
                // saved.
                dismissAllowingStateLoss()
                return
            }

            behaviorCallbacks.forEach { it.onStateChanged(bottomSheet, newState) }
        }
    }

    final override fun onPanelStateChanged(isExpanded: Boolean, minTopMargin: Int) {
        val panelHeight: Int
        var minTopMargin2 = minTopMargin
        val topViewHeight = if (::topViewContainer.isInitialized) topViewContainer.height else 0
        if (isExpanded) {
            // Example: available 2000, minTopMarginPx 1000, maxHeightPx 1720, minTopMargin 500, no
            // top view, status bar 80. Expanded gives 1500, within the cap, so the target is 1000
            // - 500 - 80 = 420; collapsed gives 2000 - 1000 - 80 = 920.
            if (minTopMarginPx + minTopMargin2 > maxHeightPx) {
                panelHeight = PopupWindowUtils.getAvailableHeight(context)
                minTopMargin2 = maxHeightPx
            } else {
                panelHeight = PopupWindowUtils.getAvailableHeight(context) - minTopMarginPx
            }
        } else {
            panelHeight = PopupWindowUtils.getAvailableHeight(context)
            minTopMargin2 = minTopMarginPx
        }
        val v = panelHeight - minTopMargin2 - topViewHeight - PopupWindowUtils.getStatusBarHeight(context)
        // Animates from the last applied margin over 100 ms, writing each value to the layout
        // params and to currentTopMargin before requesting layout.
        val animator = ValueAnimator.ofInt(currentTopMargin, v)
        animator.duration = 100
        animator.addUpdateListener { valueAnimator ->
                val topMargin = valueAnimator.animatedValue as? Int
            topMargin?.let {
                (popupContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
                setTopMarginPx(topMargin)
                popupContainer.requestLayout()
            }
        }
        animator.start()

    }

    companion object {
        private const val TAG = "AbsPopupWindowFragment"
    }
}
