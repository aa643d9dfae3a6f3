/*
 * Dialog controller for the status card. apply copies the builder's avatar URL and title into
 * fields, and createView inflates status_card_root and fills the avatar image and title text from
 * them, so they stay empty until apply has run.
 */
package status.card

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.ss.android.lark.profile.R
import com.ss.android.lark.reaction.loader.GarmeNixManager

class StatusCardController(context: Context) : UDDialogController(context) {
    private var avatarUrl: String = ""
    private var title: String = ""

    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        // Throws IllegalArgumentException for any other builder type, because both fields are read
        // from StatusCardBuilder.
        require(builder is StatusCardBuilder) {
            "builder should be StatusCardBuilder, " +
                    "but actually ${builder.javaClass.simpleName}"
        }
        super.apply(builder, dialog)
        builder.let {
            avatarUrl = it.avatarUrl
            title = it.title
        }
    }

    override fun getDefaultRootRes(): Int {
        return R.layout.status_card_root
    }

    override fun createView(): View? {
        val root = super.createView()
        // If the base class yields no view, null is returned unchanged; a missing avatar or title
        // view is skipped on its own.
        if (root != null) {
            root.findViewById<ImageView>(R.id.avatar)?.run {
                GarmeNixManager.getInstance().loadReaction(this, avatarUrl)
            }
            root.findViewById<TextView>(R.id.title)?.run {
                text = title
            }
        }
        return root
    }
}
