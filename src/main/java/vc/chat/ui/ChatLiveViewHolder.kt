/*
 * Owns one LiveChatView, created hidden at construction, and attaches it to a root view on request
 * before fading it in or out. showChatView adds the view only when it has no parent, and subtitle
 * toggles re-lay it out only while it is attached. The two fade listeners differ only in whether
 * the view is hidden when the animation ends. Height is capped by a threshold that the view
 * computes from whether the presenter's messages are loaded, and release destroys the view.
 */
package vc.chat.ui

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.framework.ui.immersed.ImmersedAnimationListener
import com.ss.android.vc.framework.ui.immersed.ImmersedFadeOut
import com.ss.android.vc.meeting.module.chat.mvp.ChatContract
import com.ss.vc.base.platform.impl.Logger

/**
 * 负责Live模式ChatView的展示
 */
class ChatLiveViewHolder(
    private val activity: Activity,
    private val presenter: ChatContract.ViewDependency,
) {
    /**
     * Used by both fades. The view is shown as an animation starts and, when hideOnEnd is set, made
     * GONE as it ends; a null view is ignored.
     */
    private class ChatLiveAnimationListener(private val hideOnEnd: Boolean) : ImmersedAnimationListener {
        override fun onAnimationStart(view: View?, animation: Animator) {
            if (view != null) {
                view.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(view: View?, animation: Animator) {
            if (view != null && hideOnEnd) {
                view.visibility = View.GONE
            }
        }
    }

    private var chatView: LiveChatView? = null
    private var animationListener: ImmersedAnimationListener? = null
    private val fadeInListener: ImmersedAnimationListener = ChatLiveAnimationListener(hideOnEnd = false)

    /**
     * The view starts GONE, so it stays invisible after attachment until a fade-in start makes it
     * VISIBLE.
     */
    init {
        animationListener = ChatLiveAnimationListener(hideOnEnd = true)
        chatView = LiveChatView(activity, this.presenter)
        chatView?.setVisibility(View.GONE)
    }

    fun showChatView(rootView: ViewGroup?) {
        Logger.logInfo(TAG, "showChatView", "rootView=$rootView")
        if (rootView == null) {
            return
        }
        // A parent means the view is already attached, and ViewGroup.addView throws for a child
        // that already has a parent.
        val parentView = chatView?.getParent()
        if (parentView != null) {
            return
        }
        rootView.addView(this.chatView)
    }

    /**
     * Returns the smaller of the view's height and its threshold, so a height of 500 with a
     * threshold of 320 gives 320. With no view both values become 0, which gives 0.
     */
    fun getChatViewHeight(): Int =
        (chatView?.height ?: 0).coerceAtMost(chatView?.thresholdFor(presenter.isMessagesLoaded) ?: 0)

    fun release() {
        chatView?.onDestroy()
    }
    
    /**
     * Both directions take 300 ms; only the fade-out hides the view when it ends.
     */
    fun setChatViewVisible(visible: Boolean) {
        val chatView = this.chatView ?: return
        if (visible) {
            ImmersedFadeOut.fadeIn(chatView, duration = 300L, listener = fadeInListener)
        } else {
            ImmersedFadeOut.fadeOut(chatView, duration = 300L, listener = animationListener)
        }
    }

    fun onSubtitleToggled(isSubtitleOn: Boolean) {
        // A relayout is requested only for a view that exists and is attached to a parent;
        // otherwise the toggle is ignored.
        if (chatView==null || chatView?.getParent()==null) {
            return
        }
        Logger.logInfo(TAG, "onSubtitleOnOff", "isSubtitleOn=$isSubtitleOn")
        chatView?.updateLayout()
    }

    fun resetChatView() {
        chatView?.scrollToBottom()
    }

    companion object {
        private const val TAG = "ChatLiveViewHolder"
    }
}
