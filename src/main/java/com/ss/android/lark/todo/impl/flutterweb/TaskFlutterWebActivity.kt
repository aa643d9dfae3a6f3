/*
 * Chooses the page kind from the intent's flag and builds the address from all of the intent's
 * extras. It then takes a web view from ChameleonHelper2, hosts the bridge in this activity and
 * loads the page. When no view can be made, the activity shows an empty frame.
 */
package com.ss.android.lark.todo.impl.flutterweb

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.todo.impl.flutterweb.bridge.TodoJsbPlugin

/**
 * A task page of the flutter-web container: the task agent record's detail when the intent says
 * "todo_biz_task_agent_record_detail", else the task center; the intent's extras go to the page.
 */
class TaskFlutterWebActivity : AppCompatActivity() {
    var biz: TodoBiz = TodoBiz.TaskCenter
        private set

    /** The address of the page shown. */
    var pageUrl: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing flag reads as false, which opens the task center.
        biz = if (intent.getBooleanExtra("todo_biz_task_agent_record_detail", false)) TodoBiz.TaskAgentRecord else TodoBiz.TaskCenter
        pageUrl = ChameleonHelper2.pageUrl(biz, intent.extras)
        val frame = FrameLayout(this)
        ChameleonHelper2.obtain(biz)?.let { page ->
            frame.addView(page.view)
            // Hosts the bridge again in this activity, so dialogs can use it as their
            // FragmentActivity. A preloaded view was hosted in its web view's context until now.
            page.getService(TodoJsbPlugin::class.java)?.attachTo(this)
            // Loading after hosting means calls from the page already reach this activity's host.
            page.webView?.loadUrl(pageUrl)
        }
        setContentView(frame)
    }
}
