/*
 * Fluent builder for the status card dialog. It attaches a StatusCardController when constructed
 * and stores the avatar URL and title, which the controller copies when it applies the builder.
 */
package status.card

import android.content.Context
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder

class StatusCardBuilder(context: Context) : UDBaseDialogBuilder<StatusCardBuilder>(context) {

    init {
        controller(StatusCardController(context))
    }

    var avatarUrl = ""
        private set

    fun setAvatarUrl(avatarUrl: String): StatusCardBuilder {
        this.avatarUrl = avatarUrl
        return this
    }

    var title: String = ""
        private set

    fun setTitle(title: String): StatusCardBuilder {
        this.title = title
        return this
    }
}
