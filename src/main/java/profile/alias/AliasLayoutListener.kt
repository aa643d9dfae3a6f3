/*
 * Limits the alias text so that it fits beside the name label and icon in the same row.
 */
package profile.alias

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.lark.profile.R
import com.ss.android.lark.ui.ExpandTextView

internal class AliasLayoutListener(private val myView: View, private val aliasAdapter: AliasAdapter) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        myView.findViewById<TextView>(R.id.tv_alias_name)?.let {
            // While the label is not yet visible, the listener stays registered and tries again on
            // the next layout pass.
            if (it.visibility == View.VISIBLE) {
                it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val extra = aliasAdapter.extraWidth()
                // The available width is the row width minus the label, icon and extra widths. For
                // example, 1000 - 300 - 48 - 32 leaves a 620 px maximum.
                myView.findViewById<ExpandTextView>(R.id.etv_change_alias)
                        .maxWidth = myView.width - myView.findViewById<TextView>(R.id.tv_alias_name).width - myView.findViewById<ImageView>(R.id.iump_icon).width - extra
            }
        }
    }
}
