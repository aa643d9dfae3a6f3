/*
 * Clickable span that, when tapped, opens a chat for its target through the messenger module
 * dependency. It ignores taps when the target is null, and it paints its text in the given colour
 * resource.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.impl.utils.ResourceUtils

class MessengerLinkSpan(
    private val target: String?,
    private val colorRes: Int = R.color.text_link_normal
) : ClickableSpan() {
    override fun onClick(widget: View) {
        target?.let {
            // The dependency chain is resolved on each click, not once when the span is built.
            val messenger = TodoDependencyHolder.sDependency.todoDependency().messengerModuleDependency()
            messenger.openChat(widget.context, it)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(colorRes)
    }
}
