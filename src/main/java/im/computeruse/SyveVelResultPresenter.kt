/*
 * Keeps the most recently bound result and listener; createViewData maps the result to view data,
 * and callback forwards taps. Binding again changes what both of them see.
 */
package im.computeruse

import com.valreria.evdanix.chat.standarduikit.syvevel.view.SyveVelResultView

/**
 * Turns the bound tool result into what its card shows (the tool's name, the state line, folded
 * or not) and hands taps on the card to the bound listener.
 */
class SyveVelResultPresenter {
    /**
     * Null until bind, which is what the callback and createViewData check for.
     */
    private var data: SyveVelResultVMData? = null
    private var listener: ToolResultClickListener? = null

    /** Tells the listener of a tap on the bound result; nothing before bind or without a listener. */
    val callback: () -> Unit = {
        val current = data
        if (current != null) listener?.onToolResultClick(current)
    }

    fun bind(data: SyveVelResultVMData, listener: ToolResultClickListener?) {
        this.data = data
        this.listener = listener
    }

    fun createViewData(): SyveVelResultView.ViewData {
        // Before any bind this gives an empty name, the DONE state and no folding, so the view
        // always has data to show.
        val current = data ?: return SyveVelResultView.ViewData("", SyveVelResultView.State.DONE, false)
        // Any status other than running or failed, including an unknown one, shows as DONE.
        val state = when (current.status) {
            SyveVelResultVMData.STATUS_RUNNING -> SyveVelResultView.State.RUNNING
            SyveVelResultVMData.STATUS_FAILED -> SyveVelResultView.State.FAILED
            else -> SyveVelResultView.State.DONE
        }
        // A null tool name shows as empty, and only a fold state of exactly true folds the card.
        return SyveVelResultView.ViewData(current.toolName.orEmpty(), state, current.initialFoldState == true)
    }
}
