/*
 * Base class for the rehearsal bar views. It keeps the click listener and the last layout
 * composer, and leaves building and hiding the bar to subclasses. showRehearsalBar lets the
 * subclass build the bar with showBar, then tags its button and wires it to the stored listener.
 * hideRehearsalBar and onDestroy both pass any stored composer to detachComposer, but only
 * onDestroy forgets it.
 */
package rehearsal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.MeetingTracker
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger
import event.payload2.SessionState

abstract class AbsRehearsalBarHolder(val host: RehearsalHost) : RehearsalBarView {

    companion object {
        private const val TAG = "AbsRehearsalBarHolder"
    }

    final override var container: ViewGroup? = null
    private var clickListener: View.OnClickListener? = null
    private var visible = false
    private var immersedComposer: ImmersedComposer? = null

    abstract fun showBar(context: Context)

    abstract fun onHideBar()

    protected open fun detachComposer(composer: ImmersedComposer) {
        //immersedComposer detach由子类处理
    }

    abstract fun getRehearsalButton(): View?

    final override fun showRehearsalBar(context: Context) {
        Logger.i(TAG, "[showRehearsalBar]", "showing: $visible")
        visible = true
        // Runs before the button lookups below, so a subclass may create its button here.
        showBar(context)
        MeetingTracker.bindTrackInfo(getRehearsalButton(),
            "vc-rehearsal-action", "Meeting Rehearsal Action",
            "vc-inmeeting-page", "rehearsal")
        // The listener is read at click time, so one set after the bar is shown still takes
        // effect; with none set, the click is only logged.
        getRehearsalButton()?.setOnClickListener {
            clickListener?.apply {
                this.onClick(it)
            } ?: run {
                Logger.w(TAG, "[clickRehearsalButton]", "onClickListener is null")
            }
        }
    }

    final override fun hideRehearsalBar() {
        Logger.i(TAG, "[hideRehearsalBar]", "")
        visible = false
        //隐藏时detach
        immersedComposer?.let { detachComposer(it) }
        // The composer stays stored after this, so a later onDestroy passes it to detachComposer
        // again.
        onHideBar()
    }

    override fun onDestroy() {
        immersedComposer?.apply {
            detachComposer(this)
        }
        // Cleared so that a second onDestroy detaches nothing.
        immersedComposer = null
    }

    protected val isSharing: Boolean
        get() = host.isMeetingHost()

    protected val isRehearsing: Boolean
        get() = host.isRehearsing()

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        // Only stored here; it is detached on hide or destroy.
        immersedComposer = composer
    }

    protected fun stopRehearsal() {
        host.endRehearsal()
    }

    protected val viewMode: ViewModeControl.ViewMode
        get() = host.getViewMode()

    override fun setRehearsalClickListener(listener: View.OnClickListener) {
        this.clickListener = listener
    }

    /**
     * Zero unless a subclass overrides it.
     */
    override fun getTopOffset(): Int = 0

    override fun getBottomOffset(): Int = 0

    override fun setFloating(enable: Boolean) { }

    override fun bindViewModel(viewModel: SessionState) {
    }

    /**
     * Each protected property above calls these on every read, so their values are never cached.
     */
    interface RehearsalHost {

        /**
         * 设置页面方向
         */
        fun setRotation(rotation: Int)

        /**
         * 结束彩排
         */
        fun endRehearsal()

        /**
         * 是否在彩排中
         */
        fun isRehearsing(): Boolean

        /**
         * 获取视图模式
         */
        fun getViewMode(): ViewModeControl.ViewMode

        /**
         * 当前用户为会议Host
         */
        fun isMeetingHost(): Boolean
    }
}
