/*
 * A tag extends the fixed key with ":" and the tag, so close with tag "a" reaches only observers
 * registered with "a", and a null tag reaches only untagged ones.
 */
package opclose

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The close signal of the sheet's newer operation panel: [close] sends it through a fragment manager's
 * results, and each panel that [observeClose]s on that manager (with the same tag) closes itself.
 */
object OpPanelCloseHelper {
    private const val KEY = "sheet_op_panel_close"

    private fun key(tag: String?) = if (tag == null) KEY else "$KEY:$tag"

    /** Runs [onClose] when the close signal reaches [fragmentManager] while [owner] is started. */
    fun observeClose(owner: Fragment, fragmentManager: FragmentManager?, tag: String?, onClose: Runnable) {
        // With a null manager no listener is set, and the panel is never closed by this signal.
        fragmentManager?.setFragmentResultListener(key(tag), owner) { _, _ -> onClose.run() }
    }

    fun close(fragmentManager: FragmentManager, tag: String? = null) {
        // An empty bundle: the listener ignores the contents, and only the result's arrival
        // matters.
        fragmentManager.setFragmentResult(key(tag), Bundle())
    }
}
