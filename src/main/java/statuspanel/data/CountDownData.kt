/*
 * Describes the countdown entry of the status panel, carrying its flags and duration and creating
 * the holder view that shows it.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.CountdownHolder
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import statuspanel.StatusPanelActions
import params.ParamsBase

/**
 * The defaults give a disabled, stoppable countdown with a duration of zero.
 */
class CountDownData(
    override val visible: Boolean,
    val enabled: Boolean = false,
    val stoppable: Boolean = true,
    val duration: Long = 0
) : ParamsBase(), StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.CountDown

    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return CountdownHolder(context, statusPanelActions)
    }

    /**
     * Returns the four constructor values in declaration order for ParamsBase; a constructor value
     * added later but not listed here is left out of this array.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(visible, enabled, stoppable, duration)
    }
}
