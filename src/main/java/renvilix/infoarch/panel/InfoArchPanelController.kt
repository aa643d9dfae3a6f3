/*
 * Animates a side catalog panel over the page and keeps the shared drawer state, header, toolbar
 * and backgrounds in step with it. show and hide start several animations through PanelAnimator at
 * once, but only the catalog container's animation carries callbacks, so state changes and
 * listener calls happen once per transition, at its start and at its end. toggle reads drawerOpen,
 * which those callbacks write. Slide distances and panel size come from targetHeight, recomputed
 * from the current widths on each read.
 */
package renvilix.infoarch.panel

import android.animation.Animator
import android.view.View
import app.renvilix.titlebar.VisibilityCallback
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.common.EmptyAnimatorListener
import com.bytedance.ee.bear.renvilix.core.infoarch.RenvilixInfoArchManagerNew
import com.bytedance.ee.bear.renvilix.core.infoarch.InfoArchState
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.LayoutController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.ViewHolder
import com.bytedance.ee.util.ui.ScreenUtils
import com.norriren.framework.utils.DeviceUtils
import com.norriren.framework.utils.KeyboardUtils

class InfoArchPanelController(private val archManager: RenvilixInfoArchManagerNew) : InfoArchController {

    val archController: com.bytedance.ee.bear.renvilix.core.infoarch.arch.RenvilixBackgroundController
        get() = archManager.backgroundController
    val archDelegate: SceneController
        get() = archManager.sceneController
    val infoState: InfoArchState
        get() = archManager.drawerState
    /**
     * Inner class, so its distance math reads targetHeight and infoState from this controller.
     */
    private val animator: PanelAnimator = PanelAnimator()
    /**
     * The list is public and its entries are nullable, so the loops below skip null entries with a
     * safe call.
     */
    val listeners: MutableList<VisibilityCallback?> = ArrayList()
    val viewHolder: ViewHolder
        get() = archManager.viewHolder
    val headerState: LayoutController
        get() = archManager.layoutController

    //目录展开时显示目录头部并隐藏页面头部，收起时相反
    private fun applyHeaderState(state: InfoArchState, isShowing: Boolean) {
        // Only acts when headerMenuVisible is false; otherwise both headers are left untouched.
        if (!state.headerMenuVisible) {
            if (isShowing){
                viewHolder.blockCatalogContainer.setHeaderVisible(true)
                viewHolder.headerContainer.alpha = 0f
            }else{
                viewHolder.blockCatalogContainer.setHeaderVisible(false)
                viewHolder.headerContainer.alpha = 1f
            }
        }
    }

    override fun addListener(listener: VisibilityCallback) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun toggle() {
        // drawerOpen becomes true at show start and false only at hide end, so toggling during
        // either animation runs hide.
        if (infoState.drawerOpen) {
            hide()
        } else {
            show()
            KeyboardUtils.hideKeyboard(archManager.context)
        }
    }

    override fun setExpanded(expanded: Boolean) {
        if (expanded) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Content views return to x 0 while the catalog slides to minus the slide distance; only the
     * catalog animation gets the listener.
     */
    fun hideWithCallback(listener: EmptyAnimatorListener) {
        if (!infoState.headerMenuVisible) {
            // Undoes the header shift only when showWithCallback applied it.
            animator.slideVertical(viewHolder.headerContainer, false, null)
        }
        animator.fadeAlpha(viewHolder.appBarLayout, true)
        animator.slideLeft(viewHolder.contentContainer,  true)
        animator.slideLeft(viewHolder.pinContainer, true)
        animator.slideLeft(viewHolder.pluginUiContainer, true)
        animator.slideLeft(viewHolder.blockCatalogContainer, false, listener)
    }

    /**
     * Content moves from 0 to the right by the slide distance while the catalog moves from minus
     * that distance to 0.
     */
    fun showWithCallback(listener: EmptyAnimatorListener) {
        if (!infoState.headerMenuVisible) {
            animator.slideVertical(viewHolder.headerContainer, true, null)
        }
        animator.fadeAlpha(viewHolder.appBarLayout, false)
        animator.slideHorizontal(viewHolder.contentContainer, false)
        animator.slideHorizontal(viewHolder.pinContainer, false)
        animator.slideHorizontal(viewHolder.pluginUiContainer, false)
        animator.slideHorizontal(viewHolder.blockCatalogContainer, true, listener)
    }

    override fun hide() {
        hideWithCallback(object : EmptyAnimatorListener() {
            override fun onAnimationStart(animator: Animator) {
                // contentScrollable is true only while the hide animation runs; onAnimationEnd
                // resets it.
                infoState.contentScrollable = true
                applyHeaderState(infoState, false)
                archDelegate.updateToolbarVisibility(true)
                archController.refreshBackgrounds()
                // Listener pairs as sent: hide start (true, true), hide end (false, false), show
                // start (true, false), show end (false, true).
                for (listener in listeners) {
                    listener?.onVisibilityChanged(true, true)
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                // Set only after the slide ends, so toggle still sees the drawer as open
                // mid-animation.
                infoState.drawerOpen = false
                infoState.contentScrollable = false
                if (!infoState.headerMenuVisible) {
                    headerState.setDrawerOpen(false)
                }
                archController.refreshBackgrounds()

                // Runs after drawerOpen became false, so the layout is computed for the closed
                // state.
                viewHolder.blockCatalogContainer.updateLayout(
                    infoState,
                    viewHolder.getAppBarOffset(false, true),
                    viewHolder.getHeaderHeight(),
                    viewHolder.getTopHeight(),
                    targetHeight
                )
                for (listener in listeners) {
                    listener?.onVisibilityChanged(false, false)
                }
                // Called last in both end callbacks, after every listener was notified.
                clearAnimatorListener(viewHolder.blockCatalogContainer)
            }
        })
    }

    fun show() {
        showWithCallback(object : EmptyAnimatorListener() {
            override fun onAnimationStart(animator: Animator) {
                // Set before the layout update below, which reads infoState.
                infoState.drawerOpen = true
                if (!infoState.headerMenuVisible) {
                    headerState.setDrawerOpen(true)
                }

                viewHolder.blockCatalogContainer.updateLayout(
                    infoState,
                    viewHolder.getAppBarOffset(false, true),
                    viewHolder.getHeaderHeight(),
                    viewHolder.getTopHeight(),
                    targetHeight
                )

                for (listener in listeners) {
                    listener?.onVisibilityChanged(true, false)
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                // The header swap and toolbar hiding wait until the catalog is fully in.
                applyHeaderState(infoState, true)
                archDelegate.updateToolbarVisibility(false)
                archController.refreshBackgrounds()
                for (listener in listeners) {
                    listener?.onVisibilityChanged(false, true)
                }
                clearAnimatorListener(viewHolder.blockCatalogContainer)
            }
        })
    }

    val targetHeight: Int
        get() {
            // && binds tighter, so this means expanded, or pad with the big-screen panel enabled;
            // then the panel takes 45% of the width, so 1000 px gives 450.
            if (infoState.expanded || DeviceUtils.isPad() && RenvilixFeatures.isBigScreenPanelEnabled()) {
                // Uses the root view width when this check is false, else the screen width;
                // getTarget chooses the same way.
                val width = if (!com.bytedance.ee.bear.renvilix.core.usercomponent.isEnable("renvilix.big.screen.impro.disable")){
                    archManager.rootView.width
                }else{
                    ScreenUtils.getScreenWidth()
                }
                return (width * animator.widthRatio).toInt()
            }
            // Otherwise a fixed 45 dp, converted to pixels.
            return ScreenUtils.dp2px(animator.offset)
        }

    inner class PanelAnimator {
        private var duration: Long = 300
        val widthRatio: Float
            get() = 0.45f
        val offset: Int
            get() = 45

        /**
         * Only the end alpha is set; the animation starts from the view's current alpha.
         */
        fun fadeAlpha(target: View, visible: Boolean, listener: EmptyAnimatorListener? = null) {
            val animator = target.animate()
            animator.alpha(if (visible) 1f else 0f)
            if (listener != null) {
                animator.setListener(listener)
            }
            animator.setDuration(duration)
                    .start()
        }

        //滑动距离：可用宽度减去目录宽度
        private fun getTarget(): Float {
            // Example: a width of 1000 and a targetHeight of 450 give a 550 px slide.
            val width = if (!com.bytedance.ee.bear.renvilix.core.usercomponent.isEnable("renvilix.big.screen.impro.disable")){
                archManager.rootView.width
            }else{
                ScreenUtils.getScreenWidth()
            }
            return (width - targetHeight).toFloat()
        }

        private fun animateTranslationX(
            target: View,
            from: Float,
            to: Float,
            listener: EmptyAnimatorListener?
        ) {
            // Snaps to from first, so a moving view may jump; slideLeft passes its current
            // translationX to avoid that.
            target.translationX = from
            val animator = target.animate()
                .translationX(to)
                .setDuration(duration)
            if (listener != null) {
                animator.setListener(listener)
            }
            animator.start()
        }

        fun slideLeft(target: View, visible: Boolean, listener: EmptyAnimatorListener? = null) {
            // Starting from the current offset lets the view move on from where it is instead of
            // jumping; visible true ends at 0, false ends at minus the distance.
            val startOffset: Float = target.translationX
            var endOffset: Float = 0f
            val dist: Float = getTarget()
            if (!visible) {
                endOffset = -dist
            }

            animateTranslationX(target, startOffset, endOffset, listener)
        }

        fun slideHorizontal(target: View, visible: Boolean, listener: EmptyAnimatorListener? = null) {
            var startOffset: Float = 0f
            var endOffset: Float = 0f
            val dist = getTarget()
            // true slides in from minus the distance to 0; false slides from 0 out to plus the
            // distance.
            if (visible) {
                startOffset = -dist
            } else {
                endOffset = dist
            }

            animateTranslationX(target, startOffset, endOffset, listener)
        }

        fun slideVertical(target: View, isHiding: Boolean, listener: EmptyAnimatorListener? = null) {
            val animator = target.animate()
            // isHiding true shifts the view by absOffset minus the app bar offset, false returns
            // it to 0; showWithCallback passes true, hideWithCallback false.
            animator.translationY(if (isHiding) infoState.absOffset.toFloat() - viewHolder.getAppBarOffset(false, true) else 0f)
            if (listener != null) {
                animator.setListener(listener)
            }
            animator.setDuration(duration)
                    .start()
        }
    }
}
