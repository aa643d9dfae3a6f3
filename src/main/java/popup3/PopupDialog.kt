/*
 * Shows a popup panel in a full-screen dialog. Registered handlers may consume a back press, and
 * cancel is routed through the owning panel. setOwner must be called before cancel can reach the
 * panel; without an owner the dialog cancels itself.
 */
package popup3

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import ui.popup2.BackPressHandler
import ui.popup2.BackPressHandlerProvider

/**
 * The full-screen dialog a popup panel shows in. A back press goes to its handlers first, in the
 * order they were added; a cancel hides the owner's panel, which then closes the dialog.
 */
class PopupDialog(context: Context, theme: Int) : AppCompatDialog(context, theme), BackPressHandlerProvider {
    private val backPressHandlers = mutableListOf<BackPressHandler>()
    private var owner: AbsPopupWindowFragment? = null

    fun setOwner(owner: AbsPopupWindowFragment) {
        this.owner = owner
    }

    override fun getBackPressHandlers(): MutableList<BackPressHandler> = backPressHandlers

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // any stops at the first handler that returns true, so later handlers are not asked and
        // the dialog stays open.
        if (backPressHandlers.any { it.onBackPressed() }) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun cancel() {
        val panel = owner
        // A panel not yet added, or already removed, is not asked to dismiss, so the dialog
        // cancels itself instead.
        if (panel != null && panel.isAdded) panel.dismiss() else super.cancel()
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
