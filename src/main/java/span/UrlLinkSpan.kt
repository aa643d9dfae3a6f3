/*
 * Clickable span that hands its url to the browser dependency with the widget's context, and
 * paints its text in the given colour resource.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.impl.utils.ResourceUtils

class UrlLinkSpan(
    private val url: String?,
    private val colorRes: Int = R.color.text_link_normal
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // Both a null url and an empty url are skipped, so the browser dependency never receives
        // either one.
        if (!url.isNullOrEmpty()) {
            TodoDependencyHolder.sDependency.todoDependency().browserDependency()
                .openUrl(widget.context, url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(colorRes)
    }
}
