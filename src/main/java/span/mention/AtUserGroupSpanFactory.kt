/*
 * Builds clickable spans for user-group mentions. The factory wraps each AtUserGroupInfo and color
 * in an AtUserGroupClickSpan. When that span is tapped, it passes the tapped view's context and
 * the same info to the chat at-user-group listener.
 */
package span.mention

import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.lark.ServiceLocator
import com.ss.android.lark.keyboard.edittext2.edittors.UserGroupEditor.ClickSpanFactory
import com.ss.android.lark.widget.light.span.AtUserGroupSpan
import com.ss.android.lark.widget.span.AtUserGroupInfo

class AtUserGroupSpanFactory: ClickSpanFactory {
    override fun createSpan(info: AtUserGroupInfo, color: Int): ClickableSpan {
        return AtUserGroupClickSpan(info, color)
    }

    class AtUserGroupClickSpan(
        private val info: AtUserGroupInfo,
        color: Int
    ): AtUserGroupSpan(info, color) {
        override fun onClick(widget: View) {
            // The dependency and listener are fetched from ServiceLocator on every click, so
            // whichever listener is registered at tap time handles it.
            ServiceLocator.getDependency().chatAtUserGroupListener.showAtUserGroupInfo(widget.context, info)
        }
    }
}
