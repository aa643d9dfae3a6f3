/*
 * A draggable bottom sheet dialog whose content must contain a VerticalDragLayout (dragLayout)
 * over a full-screen shadowView. A subclass calls attachContentView or attachContentLayout, which
 * sets the content and then configures the window, the system bars, the layout margin and the drag
 * listener. After that, show() darkens the shadow and slides dragLayout up from the screen bottom
 * to collapsedHeight. The shared openListener blocks taps on the shadow while an open animation
 * runs and turns a shadow tap into dismissWithAnimation once it ends. Dragging fades the shadow,
 * and settling at BOTTOM dismisses the dialog.
 */
package quavario

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bytedance.ee.util.ui.ColorUtils
import com.norriren.framework.ui.BaseDialog
import com.norriren.framework.utils.DeviceUtils
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.calendar.impl.features.events.edit.widget.VerticalDragLayout
import com.ss.android.lark.calendar.impl.utils.ScreenUtils2
import com.ss.android.lark.utils.UIHelper
import view.ApiProxy

open class DragDismissDialog(context: Context, themeResId: Int) :
    BaseDialog(context, themeResId) {
    /**
     * Top margin given to dragLayout by setupLayoutParams. It defaults to 44dp and only takes
     * effect if setTopMargin is called before attach.
     */
    private var topMargin: Int
    /**
     * TranslationY that show() animates dragLayout to. It defaults to 250dp.
     */
    private var collapsedHeight: Float
    private val dismissListener: AnimatorListener
    private val openListener: AnimatorListener

    init {
        topMargin = UIUtils.dp2px(context, 44.0f)
        collapsedHeight = UIHelper.dp2px(250.0f).toFloat()
        // Dismisses on both end and cancel, so an interrupted slide-down still closes the dialog.
        dismissListener = object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                this@DragDismissDialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                this@DragDismissDialog.dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        }
        openListener = object : AnimatorListener {
            // Reveals dragLayout, which setupLayoutParams hid. A no-op listener consumes shadow
            // taps so the dialog is not dismissed mid-animation.
            override fun onAnimationStart(animation: Animator) {
                this@DragDismissDialog.findViewById<VerticalDragLayout>(R.id.dragLayout).visibility = View.VISIBLE
                this@DragDismissDialog.findViewById<View>(R.id.shadowView)
                    .setOnClickListener(NoOpClickListener)
            }

            // Only after the open animation completes does a shadow tap dismiss the dialog.
            override fun onAnimationEnd(animation: Animator) {
                this@DragDismissDialog.findViewById<View>(R.id.shadowView)
                    .setOnClickListener(DismissClickListener(this@DragDismissDialog))
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
    }

    private fun setupDragListener() {
        findViewById<VerticalDragLayout>(R.id.dragLayout).setListener(object: VerticalDragLayout.DragListener {
            override fun onDragStart() {}

            override fun onDragProgress(maxHeight: Float, currentY: Float) {
                val total = maxHeight
                // A zero maxHeight would divide by zero, so full opacity 0.7 is used instead.
                if (total == 0f) {
                    findViewById<View>(R.id.shadowView).alpha = 0.7f
                } else {
                    // Alpha falls linearly from 0.7 as the sheet moves down; for example,
                    // maxHeight 1000 and currentY 250 give 750/1000*0.7 = 0.525.
                    findViewById<View>(R.id.shadowView).setAlpha((total - currentY) / total * 0.7f)
                }
            }

            override fun onPositionChanging(
                from: VerticalDragLayout.POSITION,
                to: VerticalDragLayout.POSITION
            ) {}

            override fun onPositionSettled(
                from: VerticalDragLayout.POSITION,
                to: VerticalDragLayout.POSITION
            ) {
                // TOP and MIDDLE call the overridable hooks. BOTTOM dismisses directly without
                // animation, since the sheet is already dragged down.
                if (VerticalDragLayout.POSITION.TOP == to) {
                    onDragTop()
                } else if (VerticalDragLayout.POSITION.MIDDLE == to) {
                    onDragMiddle()
                } else if (VerticalDragLayout.POSITION.BOTTOM == to) {
                    dismiss()
                }
            }
        })
    }

    private fun setupLayoutParams() {
        // This cast requires dragLayout's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        val params = findViewById<VerticalDragLayout>(R.id.dragLayout).getLayoutParams() as FrameLayout.LayoutParams
        params.topMargin = topMargin
        findViewById<VerticalDragLayout>(R.id.dragLayout).setLayoutParams(params)
        // dragLayout stays hidden until openListener's start makes it visible.
        findViewById<VerticalDragLayout>(R.id.dragLayout).visibility = View.GONE
        // A transparent shadow background before show() replaces it with black.
        findViewById<View>(R.id.shadowView).setBackground(ColorDrawable(0))
    }

    private fun setupWindow() {
        // Taps outside the window and the back key both cancel the dialog.
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val window = getWindow()
        val lp = window?.attributes
        // The window fills the screen so the shadow covers everything behind the sheet.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        if (window != null) {
            val contentView = window.decorView.findViewById<View>(android.R.id.content)
            if (contentView != null) {
                // Re-apply the bottom inset on the content view
                ScreenUtils2.applyBottomInsetPadding(contentView)
            }

            val wic: WindowInsetsControllerCompat? =
                WindowCompat.getInsetsController(window, window.decorView)

            if (wic != null) {
                // Navigation bar icons are dark in light mode and light in dark mode.
                wic.isAppearanceLightNavigationBars =
                    !ColorUtils.isDarkMode(window.context)
            }
        }
    }

    private fun setupSystemBars() {
        val window = getWindow() ?: return
        // Lay out behind the system bars with a transparent status bar
        val decor = window.decorView
        // Content is laid out behind the status bar, and the stable flag keeps the layout from
        // shifting when bars change.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        ApiProxy.setStatusBarColor(window, 0x00000000)
    }

    /**
     * setContentView must run first, because each setup step looks up dragLayout or shadowView in
     * the new content.
     */
    protected fun attachContentView(view: View) {
        setContentView(view)
        setupWindow()
        setupSystemBars()
        setupLayoutParams()
        setupDragListener()
    }

    open fun onDragMiddle() {}
    /**
     * Animates from the current translationY to 250dp. It shares openListener, so shadow taps are
     * ignored until the animation ends.
     */
    fun collapse() {
        findViewById<VerticalDragLayout>(R.id.dragLayout).animateTo(
            findViewById<VerticalDragLayout>(R.id.dragLayout).translationY,
            UIHelper.dp2px(250.0f).toFloat(), openListener
        )
    }

    protected fun setCollapsedHeight(collapsedHeight: Float) {
        this.collapsedHeight = collapsedHeight
    }

    protected fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    fun dismissWithAnimation() {
        // Targeting translationY equal to the layout's height slides it fully below its resting
        // position before dismissListener closes the dialog.
        findViewById<VerticalDragLayout>(R.id.dragLayout).animateTo(
            findViewById<VerticalDragLayout>(R.id.dragLayout).translationY,
            findViewById<VerticalDragLayout>(R.id.dragLayout).height.toFloat(), dismissListener
        )
    }

    open fun onDragTop() {}
    fun expand() {
        // A translationY of 0 puts the sheet at its top margin, fully expanded.
        findViewById<VerticalDragLayout>(R.id.dragLayout).animateTo(
            findViewById<VerticalDragLayout>(R.id.dragLayout).translationY,
            0f, openListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The soft input mode is set on the window before super.onCreate runs.
        window?.let { ApiProxy.setSoftInputMode(it, 0x32) }
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        // The black background shows through shadowView, whose alpha the drag listener adjusts.
        findViewById<View>(R.id.shadowView).background =
            ColorDrawable(UIHelper.getColor(R.color.static_black))
        super.show()
        // Starts at the screen height, just off screen, and rises to collapsedHeight. For example,
        // on a 2000px screen it moves from 2000 to 250dp.
        findViewById<VerticalDragLayout>(R.id.dragLayout).animateTo(
            DeviceUtils.getScreenHeight(getContext()).toFloat(),
            collapsedHeight, openListener
        )
    }

    /**
     * Lets subclasses pass the same visibility and shadow-click handling to their own animateTo
     * calls.
     */
    protected fun getOpenListener(): AnimatorListener {
        return openListener
    }

    protected fun getTopMargin(): Int {
        return topMargin
    }

    /**
     * Does the same as attachContentView, but with a layout resource; the same ordering reason
     * applies.
     */
    protected fun attachContentLayout(layoutRes: Int) {
        setContentView(layoutRes)
        setupWindow()
        setupSystemBars()
        setupLayoutParams()
        setupDragListener()
    }
}
