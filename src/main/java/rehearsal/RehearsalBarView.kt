package rehearsal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener
import event.payload2.SessionState

/**
 * 彩排栏的View接口
 */
interface RehearsalBarView: ImmersedLayoutListener {

    /**
     * Called to make the rehearsal bar visible; implementations receive the context used for
     * showing.
     */
    fun showRehearsalBar(context: Context)

    fun hideRehearsalBar()

    fun onDestroy()

    /**
     * Handles taps on the rehearsal button inside the bar.
     */
    fun setRehearsalClickListener(listener: View.OnClickListener)

    /** The meeting view group holding the bar's view stubs; set before the bar is first shown. */
    var container: ViewGroup?

    fun getTopOffset(): Int

    /**
     * No default here; each bar supplies its own bottom offset.
     */
    fun getBottomOffset(): Int

    fun setFloating(enable: Boolean)

    fun bindViewModel(viewModel: SessionState)
}
