/*
 * Clickable span that opens TaskContainerListActivity with the span's guid passed as an intent
 * extra. A null guid makes the tap do nothing. The intent is built immediately, but the activity
 * start is posted to the main thread. Text is painted in the given colour resource only.
 */
package span

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.ee.lark.infra.foundation.utils.MainThreadExecutor
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.chatlist.mvvm.TaskContainerListActivity
import com.ss.android.lark.todo.impl.utils.ResourceUtils

class TaskContainerLinkSpan(
    private val guid: String?,
    private val colorRes: Int = R.color.text_link_normal
) : ClickableSpan() {

    override fun onClick(widget: View) {
        guid?.let {
            // TaskContainerListActivity.getActivityClass() decides which class is launched, and
            // the guid goes under the key task_container_guid.
            val intent = Intent(widget.context, TaskContainerListActivity.getActivityClass())
                .putExtra("task_container_guid", guid)
            if (widget.context !is Activity) {
                // Starting an activity from a non-Activity context needs a new task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The start is queued on the main thread, so it runs after onClick has returned.
            MainThreadExecutor.post(Runnable {
                widget.context.startActivity(intent)
            })
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(colorRes)
    }
}
