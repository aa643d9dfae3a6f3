/*
 * Shows vote results in a half-screen meeting dialog whose body is a VoteResultDialogView built in
 * createView and kept in dialogView. The init block passes the VoteDetailUIState, title, subtitle
 * and footer to that view's updateResult, and sends taps on the shadow to the state's
 * onClickShadow callback. The other overrides set the look: a mask colour, no dialog background,
 * content-wrapped height, no reaction to rotation, and the tag "vote_result".
 */
package vote.dialog3

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import vote.view.VoteResultDialogView

class VoteResultDialog(activity: Activity,
                                                 voteDetailUIState: VoteDetailUIState?,
                                                 title: String?,
                                                 subtitle: String,
                                                 footer: String) : HalfScreenDialog<PresenterCreateListener, MeetingViewDependency>(activity, subtitle, footer, voteDetailUIState?.onFps) {

    // 在父类构造期间由 createView 赋值
    private var dialogView: VoteResultDialogView? = null

    init {
       dialogView?.updateResult(voteDetailUIState, title, subtitle, footer)
       val shadow = getShadowView<View>()
       // A listener is attached even when the state is null, and its clicks then do nothing.
       shadow?.setOnClickListener(VoteShadowClickListener(voteDetailUIState))
    }

    override fun getMaskDrawable(): Drawable? {
        return VcCommonUtils.getDrawable(R.color.vctoken_meeting_fill_mask)
    }

    override fun isDialogBackgroundVisible(): Boolean {
        return false
    }

    /**
     * Height wraps the content in both orientations, so isLandscape is ignored.
     */
    override fun getFrameHeight(isLandscape: Boolean): Int {
        return LinearLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogTag(): String {
        return "vote_result"
    }

    /**
     * Left empty and does not call super, so rotation triggers no relayout here.
     */
    override fun onOrientationChanged(isLandscape: Boolean) { }

    /**
     * After the base animated show, show() is called as well, so this path also goes through the
     * activity check below.
     */
    override fun showAnimated(delay: Long) {
        super.showAnimated(delay)
        show()
    }

    override fun createView(activity: Activity): View {
        val view = VoteResultDialogView(activity, this)
        dialogView = view
        return view.getContentView()
    }

    override fun show() {
        // This is the base dialog's activity property, not the constructor argument; when it is
        // null the base show is skipped and nothing appears.
        if (activity == null) {
            return
        }

        super.show()
    }

    class VoteShadowClickListener(private val voteDetailUIState: VoteDetailUIState?) : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // Does nothing when either the state or its onClickShadow callback is null.
            voteDetailUIState?.onClickShadow?.invoke()
        }
    }
}
