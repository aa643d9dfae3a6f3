/*
 * Fills the tab with the task center's web view, which is the preloaded one when it is waiting.
 * The bridge is hosted in the inflater's context, and the page is loaded without extras. When no
 * view can be made, the tab shows an empty frame.
 */
package com.ss.android.lark.todo.impl.flutterweb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.lark.maintab.export.BaseTabFragment
import com.ss.android.lark.todo.impl.flutterweb.bridge.TodoJsbPlugin

/** The tasks tab as the flutter-web task center page (the preloaded one when there is one). */
class TaskMainFlutterWebFragment : BaseTabFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        ChameleonHelper2.obtain(TodoBiz.TaskCenter)?.let { page ->
            frame.addView(page.view)
            // getActivity of the host returns this context only when it is a FragmentActivity;
            // otherwise it is null.
            page.getService(TodoJsbPlugin::class.java)?.attachTo(inflater.context)
            page.webView?.loadUrl(ChameleonHelper2.pageUrl(TodoBiz.TaskCenter, null))
        }
        return frame
    }
}
