/*
 * Drives a draggable floating control that holds a microphone button and a rooms button, inflated
 * lazily from a ViewStub inside the given container. Host callbacks (immersed layout, top and
 * bottom limits, bottom margin, full-screen page, presenter state) decide visibility through
 * refreshLayout or updateMicState and adjust the bounds of the RoomsControlFloatLayout. When a
 * touch ends, the control finds the nearer horizontal edge and animates the first child's left
 * margin toward it with one shared ValueAnimator, then swaps the inner container's background to
 * match that edge. Showing the control schedules a guide bubble 100 ms later, and the bubble is
 * dismissed 5 seconds after it appears. Most paths go through ensureRoomsLayout, so whichever call
 * comes first inflates the stub.
 */
package rooms.floatcontrol

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.common.utils.ViewFragmentUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.widget.VCFloatLayout
import com.ss.android.vc.common.widget.microphone.VCMicroPhoneView
import com.ss.android.vc.common.widget.shape.VCBubbleView
import com.ss.android.vc.framework.ui.immersed.ImmersedAnimationInterceptor
import com.ss.android.vc.framework.ui.immersed.ImmersedAnimator
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener
import com.ss.android.vc.framework.ui.immersed.ImmersedTransition
import com.ss.android.vc.framework.ui.immersed.ImmersedViewTags
import com.ss.android.vc.framework.ui.immersed.StubHeightManager
import com.ss.android.vc.meeting.module.cyvidex.CyviDexHelper
import com.ss.android.vc.meeting.module.cyvidex.CyviDexReporter
import com.ss.android.vc.meeting.module.cyvidex.inmeeting.CyviDexMeetingHost
import com.ss.android.vc.meeting.module.cyvidex.inmeeting.view.RoomsControlFloatLayout
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.base.platform.impl.Logger
import drawable.builder.strokedCornersAlpha
import drawable.builder.strokedRectAlpha
import meeting.panel.RoomsControlMeetingControlListener
import windowmode.VCWindowModeManager

/**
 * Implements the float layout's touch callbacks, the meeting control listener and the immersed
 * layout listener; every view reference stays null until ensureRoomsLayout inflates the stub, so
 * callers reach them through null-safe calls.
 */
class RoomsFloatViewControl constructor(
    container: ViewGroup?,
    presenter: CyviDexMeetingHost?
) : VCFloatLayout.FloatLayoutListener, RoomsControlMeetingControlListener, ImmersedLayoutListener {
    //normal容器
    private var mContainerView: View? = null

    //是否显示空间控制按钮
    private var mShowRoomsBtn: Boolean
    private val mContainer: ViewGroup?
    private val mPresenter: CyviDexMeetingHost?

    //空间控制浮窗布局
    private var mRoomsFloatLayout: RoomsControlFloatLayout? = null

    //阴影容器，浮窗内容的根节点
    private var mShadowContainer: View? = null

    //不含阴影的内部容器
    private var mInnerContainer: View? = null

    //麦克风按钮
    private var mMicrophoneBtn: View? = null

    //麦克风跳动效果按钮
    private var mMicrophoneView: VCMicroPhoneView? = null

    //空间按钮
    private var mRoomsControlBtn: View? = null
    /**
     * The animator runs from 0 to 1, and applyAnimProgress maps that progress onto pixel margins;
     * animStartValue is read only when the animator is first built.
     */
    private var animStartValue = 0f
    private val animEndValue = 1f

    //动画对象
    private var floatAnimator: ValueAnimator? = null

    //边距
    private var topMargin = 0
    /**
     * Last known position of the float's first child, written by updatePosition, setLeftMargin and
     * onTouchUpOrCancel; leftMargin also picks the edge background in updateBackground.
     */
    private var leftMargin = 0
    /**
     * Endpoints of the snap animation in pixels, set in onTouchUpOrCancel before the animator is
     * restarted.
     */
    private var startLeftMargin = 0
    private var endLeftMargin = 0
    /**
     * Top limit last handled by onPageSelected; it stays 0 until the first change, so that first
     * call never snaps the float.
     */
    private var lastTopLimit = 0

    //bubble引导
    private var guideBubbleView: VCBubbleView? = null

    //background
    private val normalBackground: GradientDrawable
    /**
     * Edge variants of the inner container's background, built with mirrored corner arguments and
     * chosen by the side the float rests on.
     */
    private val leftBackground: GradientDrawable
    private val rightBackground: GradientDrawable

    /**
     * Flags mirrored from host callbacks; isFullScreenPage feeds both visibility checks and the
     * immersed animation interceptor.
     */
    private var isDragged: Boolean
    private var isFullScreenPage: Boolean
    private var isBottomBarExpanded: Boolean
    private var isKeyboardShown: Boolean
    /**
     * Posts onto the shadow container so the margins are read after the pending layout pass, then
     * snaps the float to its nearer edge at the same top and refreshes the background. The move is
     * skipped when the top is 0 or less, which is also what getTopMargin returns when the layout
     * or its child is missing.
     */
    private fun adjustPositionAfterLayout() {
        if (mShadowContainer != null) {
            mShadowContainer?.post(Runnable {
                val marginStart: Int = getLeftMargin()
                val targetLeftMargin: Int = calcAnimEndLeftMargin(marginStart)
                Logger.logInfo(
                    TAG,
                    "adjustPosAndUI",
                    "marginStart = " + marginStart + ", targetLeftMargin = " + targetLeftMargin + " , topMargin = " + getTopMargin()
                )
                if (getTopMargin() > 0) {
                    updatePosition(targetLeftMargin, getTopMargin())
                }
                updateBackground()
            })
        }
    }

    private fun onMicrophoneClick() {
        mPresenter?.dismiss()
    }

    private fun onRoomsBtnClick() {
        mPresenter?.showPanelView(null)
    }

    /**
     * Reads the left edge of the float layout's first child, the part that is dragged; the inner
     * returns leave the method directly, and 0 is returned when the layout or that child is
     * absent.
     */
    private fun getLeftMargin(): Int {
        return ensureRoomsLayout()?.run {
            return getChildAt(0)?.run {
                return left
            } ?: 0
        } ?: 0
    }

    private fun getTopMargin(): Int {
        return ensureRoomsLayout()?.run {
            return getChildAt(0)?.run {
                return top
            }?: 0
        } ?: 0
    }

    /**
     * True only with a non-empty meeting number, in mobile window mode, outside the full-screen
     * page.
     */
    private fun canShowMicrophone(): Boolean {
        return !TextUtils.isEmpty(mPresenter?.getMeetingNumber()) && VCWindowModeManager.isMobile() && !isFullScreenPage
    }

    /**
     * True when the meeting number is non-empty, the mode is not mobile, the page is not full
     * screen and no sharing is active.
     */
    private fun isMicHidden(): Boolean {
        return !(TextUtils.isEmpty(mPresenter?.getMeetingNumber()) || VCWindowModeManager.isMobile() || isFullScreenPage || mPresenter?.isSharing() == true)
    }

    /**
     * Builds one 200 ms linear animator on first use and reuses it for every snap; each frame
     * reads startLeftMargin and endLeftMargin, so resetting them before start() retargets it.
     * Android also calls onAnimationEnd after cancel, so a cancelled snap refreshes the background
     * too.
     */
    private val animator: ValueAnimator?
        /**
         * 悬浮动画处理
         */
        private get() {
            if (floatAnimator == null) {
                floatAnimator = ValueAnimator.ofFloat(animStartValue, animEndValue)
                floatAnimator?.run {
                    duration = 200
                    interpolator = LinearInterpolator()
                    addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                        val progress = animation.animatedValue as Float
                        applyAnimProgress(progress)
                    })
                    addListener(object : Animator.AnimatorListener {
                        public override fun onAnimationStart(animation: Animator) {}
                        public override fun onAnimationEnd(animation: Animator) {
                            updateBackground()
                        }

                        public override fun onAnimationCancel(animation: Animator) {}
                        public override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
            return floatAnimator
        }

    /**
     * 初始化当前视图
     */
    private fun ensureRoomsLayout(): RoomsControlFloatLayout?{
        // Lookups run only while mRoomsFloatLayout is unset; once the float layout is found, later
        // calls return it at once. If the stub is absent, the layout stays null and each caller's
        // null-safe chain does nothing.
        if (mRoomsFloatLayout == null) {
            Logger.logInfo("RoomsFloatViewControl", "init_roomsFloatLayout", "")
            val vs: ViewStub? = mContainer?.findViewById(R.id.container_rooms_control_view_Stub)
            if (vs != null) {
                ViewUtils2.inflateViewStub(vs)
                mRoomsFloatLayout = mContainer?.findViewById(R.id.rooms_control_float_layout)
                mRoomsFloatLayout?.let {
                    // No sticky edge is set, because snapping is done by this class's animator;
                    // the minimum top starts from StubHeightManager's total top, and this object
                    // receives the touch callbacks that drive the snap.
                    mRoomsFloatLayout?.setMinTopLimitMargin(StubHeightManager.getTotalHeight().getTop())
                    mRoomsFloatLayout?.setStickyMode(VCFloatLayout.StickyMode.NONE)
                    mRoomsFloatLayout?.setCalculateHorizontalPadding(VcCommonUtils.dpToPxInt(24))
                    mRoomsFloatLayout?.setBeyondScreen(true)
                    mRoomsFloatLayout?.setNeedOverShoot(false)
                    mRoomsFloatLayout?.setAttachVertically(true)
                    mRoomsFloatLayout?.setFloatTouchListener(this)
                }
                mShadowContainer = mContainer?.findViewById(R.id.rooms_control_float_shadow_container)
                mInnerContainer = mContainer?.findViewById(R.id.rooms_control_float_inner_container)
                mInnerContainer?.run {
                    // Starts with the right-edge background before any position is known.
                    background = rightBackground
                }
                mMicrophoneBtn = mContainer?.findViewById(R.id.rooms_control_microphone_btn)
                mMicrophoneBtn?.run {
                    setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            onMicrophoneClick()
                        }
                    })
                }
                mMicrophoneView = mContainer?.findViewById(R.id.rooms_control_microphone_view)
                mMicrophoneView?.run {
                    // The microphone view starts in its muted look.
                    showRoomsAudioMute()
                }
                mRoomsControlBtn = mContainer?.findViewById(R.id.rooms_control_btn)
                CyviDexReporter.reportFloatingControl(mRoomsControlBtn)
                mRoomsControlBtn?.run {
                    setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            onRoomsBtnClick()
                        }
                    })
                }
            }
            // Registers with the presenter inside the unset check, whether or not the stub was
            // found; destroy removes the registration.
            mPresenter?.addReactionListener(this)
        }
        return mRoomsFloatLayout
    }

    /**
     * Half the width difference between the shadow container and the inner container, i.e. the
     * shadow on one side: widths 200 and 160 give 20. It is 0 before either view is measured.
     */
    private fun getHorizontalPadding(): Int{
        return ((mShadowContainer?.width ?: 0) - (mInnerContainer?.width ?: 0)) / 2
    }

    private fun showGuideBubble() {
        if (!CyviDexHelper.isRoomsEnabled()) {
            return
        }
        // The bubble is inflated once and reused on later shows.
        if (null == guideBubbleView) {
            guideBubbleView =
                VCLayoutInflater.createInstance(mContainer?.context)
                    .inflateAttach(R.layout.vc_left_and_right_guide_view_stub, null, false) as VCBubbleView
        }
        guideBubbleView?.let { inflatedBubbleView: VCBubbleView ->
            val tv: View? = inflatedBubbleView.getBubbleView()
            if (tv is TextView) {
                tv.text = VcCommonUtils.getString(R.string.View_G_HereForRoomControl_Tooltip)
            }
            inflatedBubbleView.setDismissListener(BubbleDismissListener())
            // Anchors the bubble on the inner container within mContainer, pointing right.
            inflatedBubbleView.fillColor(VcCommonUtils.dpToPxInt(8))
                .color(VcCommonUtils.getColor(R.color.primary_fill_hover))
                .offset(VcCommonUtils.dpToPxInt(16), VcCommonUtils.dpToPxInt(6))
                .direction(VCBubbleView.Direction.Right)
                .showOn(mContainer, mInnerContainer)
        }
        // Dismissal is scheduled 5 seconds after each show; destroy cancels a pending one.
        ThreadUtils2.postDelayed(hideBubbleTask, 5000L)
    }

    /**
     * 延迟展示引导气泡
     */
    private val refreshTask: Runnable = Runnable { showGuideBubble() }

    /**
     * 隐藏引导气泡
     */
    private val hideBubbleTask = Runnable {
        guideBubbleView?.dismiss()
    }

    /**
     * Unregisters from the presenter and drops a pending bubble dismissal.
     */
    fun destroy() {
        mPresenter?.removeReactionListener(this)
        ThreadUtils2.removeCallbacks(hideBubbleTask)
    }

    override fun onLayoutNonImmersed() {
        Logger.logInfo("RoomsFloatViewControl", "onLayoutNonImmersed", "")
        refreshLayout()
    }

    private fun refreshLayout() {
        // Combined, the float shows with a meeting number outside the full-screen page when the
        // mode is mobile or nothing is shared; for example, a non-mobile mode while sharing hides
        // it.
        if (canShowMicrophone() || isMicHidden()) {
            showRoomsControl()
        } else {
            hideRoomsControl()
        }
    }

    /**
     * 根据是否处于边缘动态更换背景
     */
    private fun updateBackground() {
        mInnerContainer?.run {
            // A left margin of 0 or less means the float rests on the left edge; a left snap gives
            // -horizontalPadding, e.g. -20, which selects leftBackground.
            background = if (leftMargin <= 0) leftBackground else rightBackground
        }
    }

    /**
     * 接口层API：隐藏空间控制浮窗
     */
    fun hideRoomsControl() {
        // Hides the float, resets the microphone to muted and cancels a pending bubble; calling it
        // inflates the stub if needed.
        ensureRoomsLayout()?.run{ ViewFragmentUtils.setInvisible(this) }
        mMicrophoneView?.run {showRoomsAudioMute()}
        ThreadUtils2.removeCallbacks(refreshTask)
    }

    /**
     * 接口层API：显示空间控制浮窗
     */
    fun showRoomsControl() {
        ensureRoomsLayout()?.run{ ViewFragmentUtils.setVisible(this) }
        // Removing before posting debounces: several calls within 100 ms lead to a single
        // showGuideBubble.
        ThreadUtils2.removeCallbacks(refreshTask)
        ThreadUtils2.postDelayed(refreshTask, 100)
    }

    /**
     * 响应浮窗移动动画的关键回调
     * @param margin 浮窗实时左边距值
     */
    private fun setLeftMargin(margin: Int) {
        // Called on every animation frame; only the horizontal position changes, and topMargin
        // keeps the value stored at touch release.
        leftMargin = margin
        ensureRoomsLayout()?.run { setPosition(leftMargin, topMargin) }
    }

    /**
     * 动画值处理，根据进度和起点还有终点算出中间值
     *
     * @param progress 0 -> 1
     */
    private fun applyAnimProgress(progress: Float) {
        // Linear interpolation: start 300, end -20 and progress 0.5 give 0.5 * (-320) + 300 = 140.
        // Dividing by animEndValue (1) leaves progress unchanged.
        setLeftMargin((progress / animEndValue * (endLeftMargin - startLeftMargin) + startLeftMargin).toInt())
    }

    /**
     * 更新浮窗的位置
     */
    private fun updatePosition(left: Int, top: Int) {
        Logger.logInfo("RoomsFloatViewControl", "updatePos", "leftMargin = $left , topMargin = $top")
        // Stores both margins so later snaps and background choices start from the new position.
        leftMargin = left
        topMargin = top
        ensureRoomsLayout()?.run { setPosition(leftMargin, topMargin) }
    }

    /**
     * 更新麦克风状态并刷新浮窗显示
     */
    fun updateMicState(
        title: String?,
        isRoomsShowing: Boolean,
        videoCallEnabled: Boolean
    ) {
        // Uses the same show rule as refreshLayout; when it fails, the float is hidden and the mic
        // state is left untouched.
        if (!canShowMicrophone() && !isMicHidden()) {
            hideRoomsControl()
            return
        }
        // Needs a non-null title and an inflated mic view. With rooms showing, videoCallEnabled
        // true shows muted and false shows unmuted with the title; without rooms showing, the mic
        // shows as disabled.
        if (null != title && null != mMicrophoneView) {
            if (isRoomsShowing) {
                if (videoCallEnabled) {
                    mMicrophoneView?.run {showRoomsAudioMute()}
                } else {
                    mMicrophoneView?.run {showRoomsAudioUnMute(title)}
                }
            } else {
                mMicrophoneView?.run {showRoomsAudioDisable()}
            }
        }
        // Showing also re-arms the delayed bubble.
        showRoomsControl()
    }

    /**
     * 设置是否显示空间控制按钮
     *
     * @param visible 是否显示空间快速按钮
     */
    fun setRoomsBtnVisible(visible: Boolean) {
        // The flag is read by the immersed layout decisions; the float layout is told whether to
        // keep its position, then state is re-evaluated with the meeting number as title and the
        // camera state as videoCallEnabled.
        mShowRoomsBtn = visible
        ensureRoomsLayout()?.run { setKeepPosition(visible) }
        mPresenter?.run {
            updateMicState(getMeetingNumber(), isRoomsShowing(), isCameraOn())
        }
    }

    fun notifyRoomsBtnVisibility(show: Boolean) {
        // The show argument is only logged; visibility is recomputed from the presenter's current
        // state.
        Logger.logInfo("RoomsFloatViewControl", "showOrHideRoomsControlBtn", "show = $show")
        mPresenter?.run {
            updateMicState(getMeetingNumber(), isRoomsShowing(), isCameraOn())
        }
    }

    override fun onPageSelected(topLimit: Int) {
        Logger.logInfo("RoomsFloatViewControl", "updateSecurityTopLimit", "topLimit = $topLimit")
        // Repeated limits are ignored; otherwise the float's minimum top is updated first.
        if (topLimit == lastTopLimit) {
            Logger.logInfo(
                "RoomsFloatViewControl",
                "updateSecurityTopLimit",
                "topLimit == lastTopLimitMargin"
            )
            return
        }
        ensureRoomsLayout()?.run {setMinTopLimitMargin(topLimit)}

        // A float whose top already lies below the new limit is not moved; the limit is recorded
        // and the method returns. E.g. lastTopLimit 100, topMargin 400, topLimit 200: no move.
        if (lastTopLimit != topMargin && topMargin > topLimit) {
            lastTopLimit = topLimit
            return
        }

        // Snaps only once a previous limit exists and the float has a top; e.g. lastTopLimit 100,
        // topMargin 150, topLimit 200 moves it to top 200 at the nearer edge. The background test
        // here is strictly negative, while updateBackground uses 0 or less.
        if (lastTopLimit != 0 && topMargin != 0) {
            val nextLeftMargin = calcAnimEndLeftMargin(leftMargin)
            val next =
                if (nextLeftMargin < 0) leftBackground else rightBackground
            mInnerContainer?.run {background = next}
            updatePosition(nextLeftMargin, topLimit)
        }
        lastTopLimit = topLimit
    }

    /**
     * 键盘显示状态变化
     *
     * @param shown 键盘是否显示
     */
    override fun onMicToggled(shown: Boolean) {
        // Stores the value in isKeyboardShown; no layout changes here.
        Logger.logInfo("RoomsFloatViewControl", "onKeyboardShown", "isKeyboardShown = $shown")
        isKeyboardShown = shown
    }

    /**
     * 字幕开关变化
     *
     * @param isOn -- 是否开启
     */
    override fun onCameraToggled(isOn: Boolean) {
        // Only logs the value.
        Logger.logInfo("RoomsFloatViewControl", "onSubtitleOnOff", "isOn = $isOn")
    }

    override fun notifyAllState(
        topLimit: Int,
        bottomLimit: Int,
        floatContainerBottomMargin: Int,
        isBottomBarExpanded: Boolean,
        isKeyboardShown: Boolean,
        isFullScreenPage: Boolean
    ) {
        // Defers the whole state update onto the float layout's message queue; nothing is posted
        // if the layout cannot be inflated.
        ensureRoomsLayout()?.post(
            NotifyStateRunnable(
                topLimit,
                bottomLimit,
                floatContainerBottomMargin,
                isBottomBarExpanded,
                isKeyboardShown,
                isFullScreenPage,
                this
            )
        )
    }

    override fun onVolumeChanged(bottomLimit: Int) {
        Logger.logInfo("RoomsFloatViewControl", "updateSecurityBottomLimit", "bottomLimit = $bottomLimit")
        // Height of the float layout, 0 when it is missing or not yet measured.
        val mRoomRoomViewHeight: Int = ensureRoomsLayout()?.run  { return@run height} ?: 0
        ensureRoomsLayout()?.run {
            // Maximum top = height - bottomLimit - 104 dp - 12 dp; at 3 px per dp, height 2000 and
            // bottomLimit 200 give 2000 - 200 - 312 - 36 = 1452.
            setMaxTopLimitMargin(mRoomRoomViewHeight - bottomLimit - VcCommonUtils.dpToPxInt(104) - VcCommonUtils.dpToPxInt(12))
        }
        // Caches the normal container lookup in mContainerView.
        mContainerView = mContainer?.findViewById(R.id.container_rooms_control_view)
    }

    /**
     * 更新浮窗容器的底边距
     *
     * @param bottomMargin 新的底边距
     */
    override fun onProgressChanged(bottomMargin: Int) {
        Logger.logInfo("RoomsFloatViewControl", "updateFloatContainerBottomMargin", "bottomMargin = $bottomMargin")
        ensureRoomsLayout()?.run {
            // If the value is unchanged, the return below leaves onProgressChanged entirely.
            val currBottomMargin = contentBottomMargin
            if (currBottomMargin == bottomMargin) {
                Logger.logInfo(
                    "RoomsFloatViewControl",
                    "[updateFloatContainerBottomMargin]",
                    "newBottomMargin == currBottomMargin , bottomMargin = $bottomMargin"
                )
                return
            }
            Logger.logInfo(
                "RoomsFloatViewControl",
                "[updateFloatContainerBottomMargin]",
                "newBottomMargin:$bottomMargin, currBottomMargin:$currBottomMargin"
            )
            var needAttachBottom = true
            // While the layout is pending, a smaller bottom margin is not applied;
            // attach-to-bottom is turned off and the pending state stays. Otherwise the margin is
            // applied at END gravity, pending is cleared and the float is re-snapped after layout.
            if (isPending() && bottomMargin < currBottomMargin) {
                Logger.logInfo("RoomsFloatViewControl", "[updateFloatContainerBottomMargin]", "needAttachBottom = false")
                needAttachBottom = false
                setAttachToBottom(false)
            }
            if (needAttachBottom) {
                setBottomMarginWithGravity(bottomMargin, Gravity.END)
                clearPending()
                adjustPositionAfterLayout()
            }
        }
    }

    override fun onListenOnly(isFullScreenPage: Boolean) {
        Logger.logInfo("RoomsFloatViewControl", "onEnterOrExitFullScreenPage", "isFullScreenPage = $isFullScreenPage")
        // Visibility is recomputed because isFullScreenPage is part of both visibility checks.
        this.isFullScreenPage = isFullScreenPage
        refreshLayout()
    }

    /**
     * 底部栏展开状态变化
     *
     * @param isExpand -- 是否展开
     */
    override fun onRecordingChanged(isExpand: Boolean) {
        Logger.logInfo("RoomsFloatViewControl", "onBottomBarExpanded", "isBottomBarExpanded = $isExpand")
        // Stored only; nothing reads it in this class's layout paths.
        isBottomBarExpanded = isExpand
    }

    /**
     * Picks the edge on the side of the float's center. With layoutWidth 1080, shadowWidth 200 and
     * padding 20: marginStart 300 gives center 400 < 540, so -20; marginStart 600 gives 700, so
     * 1080 - 200 + 20 = 900. With the shadow split evenly, the inner container's edge lands on 0
     * or layoutWidth.
     */
    private fun calcAnimEndLeftMargin(marginStart: Int): Int {
        val shadowWidth = mShadowContainer?.width ?: 0
        val layoutWidth = ensureRoomsLayout()?.run {return@run width} ?: 0
        val horizontalPadding = getHorizontalPadding()
        var left: Int = 0
        if ((marginStart + shadowWidth / 2) < layoutWidth / 2) {
            left =  -horizontalPadding
        } else {
            left = layoutWidth - shadowWidth + horizontalPadding
        }
        return left
    }

    override fun onTouchUpOrCancel(fromUser: Boolean) {
        // The layout moves the child during a drag, so the fields are refreshed from it before
        // computing the snap.
        leftMargin = getLeftMargin()
        topMargin = getTopMargin()
        startLeftMargin = getLeftMargin()
        endLeftMargin = calcAnimEndLeftMargin(startLeftMargin)
        Logger.logInfo(
            "RoomsFloatViewControl",
            "onTouchUpOrCancel",
            "getAnimatorEndLeftMargin = $endLeftMargin"
        )
        // Already at the edge: stop any running snap and only refresh the background.
        if (startLeftMargin == endLeftMargin) {
            animator?.cancel()
            updateBackground()
            return
        }
        // Cancelling before start restarts the shared animator from progress 0 toward the new
        // endpoints.
        animator?.run{
            cancel()
            start()
        }
    }

    override fun onDragStart(fromUser: Boolean) {
        isDragged = true
    }

    override fun onTouchDown() {
        // While touched, the inner container uses the neutral background; the edge variant returns
        // through updateBackground after the snap or at the animator's end.
        mInnerContainer?.run {background = normalBackground}
    }

    class BubbleDismissListener : VCBubbleView.DismissListener {
        /**
         * Marks the bubble as dismissed whether it was closed by a click or otherwise.
         */
        override fun onDismiss(isClick: Boolean) {
            CyviDexHelper.markBubbleDismissed()
        }
    }

    private class NotifyStateRunnable constructor(
        private val topLimit: Int,
        private val bottomLimit: Int,
        private val floatContainerBottomMargin: Int,
        private val isBottomBarExpanded: Boolean,
        private val isKeyboardShown: Boolean,
        private val isFullScreenPage: Boolean,
        private val owner: RoomsFloatViewControl
    ) : Runnable {
        override fun run() {
            Logger.logInfo(
                TAG,
                "notifyAllState",
                "topLimit = $topLimit, bottomLimit = $bottomLimit, mFloatContainerBottomMargin = $floatContainerBottomMargin" +
                        ",  isBottomBarExpanded = $isBottomBarExpanded, isKeyboardShown = $isKeyboardShown, isFullScreenPage = $isFullScreenPage"
            )
            // Order matters: limits and flags are stored before onProgressChanged re-snaps, and
            // onListenOnly runs refreshLayout last with the final full-screen state.
            owner.ensureRoomsLayout()?.run { setMinTopLimitMargin(topLimit) }
            owner.onVolumeChanged(bottomLimit)
            owner.onRecordingChanged(isBottomBarExpanded)
            owner.onMicToggled(isKeyboardShown)
            owner.onProgressChanged(floatContainerBottomMargin)
            owner.onListenOnly(isFullScreenPage)
        }

    }

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        Logger.logInfo(TAG, "onLayoutImmersed", "")
        ensureRoomsLayout()?.run {
            mShadowContainer?.run {
                // The interceptor is consulted when an immersed animation runs, so it sees the
                // current flags: animate outside full screen on pad, or on mobile while the rooms
                // button is hidden.
                ImmersedViewTags.setInterceptor(this, object : ImmersedAnimationInterceptor {
                    override fun shouldAnimate(animator: ImmersedAnimator): Boolean {
                        return !isFullScreenPage && (VCWindowModeManager.isPad() || VCWindowModeManager.isMobile() && !mShowRoomsBtn)
                    }
                })
            }
        }
        // On mobile with the rooms button shown, the shadow container is detached with a fade-out;
        // otherwise it is attached as a transform with a fade-out.
        if (VCWindowModeManager.isMobile() && mShowRoomsBtn) {
            composer.detachView(mShadowContainer, ImmersedTransition.FADE_OUT)
        } else {
            composer.attachTransform(mShadowContainer, ImmersedTransition.FADE_OUT)
        }
        refreshLayout()
    }

    companion object {
        const val TAG = "RoomsFloatViewControl"
    }

    init {
        mContainer = container
        mPresenter = presenter
        mShowRoomsBtn = false
        // The three backgrounds share stroke, color and alpha arguments and differ only in their
        // corner arguments.
        normalBackground = strokedRectAlpha(8, 0.5f, R.color.line_border_card, R.color.bg_float, 0.9f)
        leftBackground = strokedCornersAlpha(
            0,
            8,
            8,
            0,
            0.5f,
            R.color.line_border_card,
            R.color.bg_float,
            0.9f
        )
        rightBackground = strokedCornersAlpha(
            8,
            0,
            0,
            8,
            0.5f,
            R.color.line_border_card,
            R.color.bg_float,
            0.9f
        )
        isDragged = false
        isFullScreenPage = false
        isBottomBarExpanded = false
        isKeyboardShown = false
    }
}
