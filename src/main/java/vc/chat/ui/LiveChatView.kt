/*
 * A FrameLayout holding one RecyclerView that fills from the bottom; updateLayout caps the view's
 * height at a limit that depends on whether the dependency reports the messages loaded,
 * scrollToBottom jumps to the last item, and onDestroy detaches the adapter.
 */
package vc.chat.ui

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.module.chat.mvp.ChatContract

/**
 * The chat of a meeting in Live mode: a message list laid over the video, newest at the bottom. Its
 * height is capped lower while the first messages are still loading.
 */
class LiveChatView(
    activity: Activity,
    private val dependency: ChatContract.ViewDependency,
) : FrameLayout(activity) {
    private val list = RecyclerView(activity).apply {
        // stackFromEnd pins a short list to the bottom, where the newest message belongs.
        layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
    }

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The highest the view may be: 320dp once messages loaded, 120dp while they load. */
    fun thresholdFor(messagesLoaded: Boolean): Int =
        VcCommonUtils.dpToPxInt(if (messagesLoaded) 320 else 120)

    /** Lays the list out again within the height cap. */
    fun updateLayout() {
        // With no layout params yet, new FrameLayout params are made.
        val params = layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Once the height reaches the cap it is fixed at the cap, otherwise the view wraps; at
        // density 2 with messages loaded the cap is 640px, so a 700px view is held at 640 and a
        // 500px one wraps.
        params.height = if (height >= thresholdFor(dependency.isMessagesLoaded)) thresholdFor(dependency.isMessagesLoaded) else LayoutParams.WRAP_CONTENT
        layoutParams = params
    }

    fun scrollToBottom() {
        val count = list.adapter?.itemCount ?: 0
        // An empty or absent adapter scrolls nothing, which keeps position -1 out.
        if (count > 0) list.scrollToPosition(count - 1)
    }

    fun onDestroy() {
        // Setting the adapter to null removes the list's item views.
        list.adapter = null
    }
}
