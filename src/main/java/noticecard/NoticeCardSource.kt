/*
 * Describes a card to FloatDialogHelper, which builds it with createView, times it with
 * getDisplayDurationMs in milliseconds, calls handleClick after closing it, and uses isSameCard to
 * skip repeats.
 */
package noticecard

import android.app.Activity
import android.content.Context
import android.view.View

/** A notice card shown floating over the app for a while: its view, its kind and id, its business, how long it shows and what a tap does. */
interface NoticeCardSource {
    fun createView(context: Context): View

    fun getType(): Int

    fun getId(): String

    fun getBizType(): String

    fun getDisplayDurationMs(): Long

    fun handleClick(activity: Activity?)

    /** Whether [other] shows the same notice (a second one is then not shown). */
    fun isSameCard(other: NoticeCardSource): Boolean
}
