/*
 * Raises a preload task's priority by 50 when the task's Biz equals the Biz mapped from this
 * event's string value, with PrimaryTabDetector2 named as its formatter class. Unlike the other
 * priority classes, it leaves the ready state untouched.
 */
package priority

import biz.quavarix.PrimaryTabDetector2
import com.ss.android.lark.appreciablelib.Biz
import core.value.LifecycleEvent
import marker2.Marker2
import preload.task.PreloadTaskApi
import ui.observer.IObserver

class BizNamePriority : LifecycleEvent<String>(""), Marker2 {

    companion object {
        /**
         * Several names can map to one Biz: conversation, group and pin all give Messenger. Keys
         * are case-sensitive.
         */
        private val bizByName = hashMapOf(
            "conversation" to Biz.Messenger, "group" to Biz.Messenger, "pin" to Biz.Messenger,
            "calendar" to Biz.Calendar,
            "appCenter" to Biz.OpenPlatform,
            "space" to Biz.Docs, "wiki" to Biz.Docs, "contact" to Biz.UserGrowth,
            "mail" to Biz.Mail,
            "videochat" to Biz.VideoConference, "videomm" to Biz.VideoConference,
            "moments" to Biz.Moments, "todo" to Biz.Todo, "pano" to Biz.Todo,
            "more" to Biz.Core
        )
    }

    override fun bind(c: PreloadTaskApi<*, *>) {
        super.bind(c)
        // An unmapped or empty value yields null, so no boost applies unless getBiz() also returns
        // null.
        val biz = bizByName[value]
        if (c.getBiz() == biz) {
            c.priority = c.priority + 50
        }
    }

    override fun isValid(): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFormatterClass(): Class<IObserver<String>> =
            PrimaryTabDetector2::class.java as Class<IObserver<String>>
}
