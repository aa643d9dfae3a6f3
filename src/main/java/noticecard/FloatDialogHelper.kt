/*
 * Keeps at most one floating notice card on screen. show builds the card's view into a full-width
 * popup at the top of the activity's decor view, records the card and popup in showing, and
 * schedules a dismissal after the card's display time. A popup can be dismissed by the timer, a
 * tap or a newer card, and it clears showing only if showing still holds that popup, so current
 * always reflects the card on screen.
 */
package noticecard

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Shows notice cards floating at the top of an activity, one at a time for each card's display
 * time; a tap hands the card its activity and closes it. What the cards report goes to
 * [getDependency] (registered in Koin, else the statistics' event [EVENT_CLICK]).
 */
object FloatDialogHelper {
    const val EVENT_CLICK = "notice_card_click"

    private var showing: Pair<NoticeCardSource, PopupWindow>? = null

    interface Dependency {
        fun onNoticeCardClick(type: Int, id: String)
    }

    /**
     * Used when Koin has no Dependency; it sends the card's type and id as a JSON object.
     */
    private val defaultDependency = object : Dependency {
        override fun onNoticeCardClick(type: Int, id: String) {
            Statistics.sendEvent(EVENT_CLICK, JSONObject().put("type", type).put("id", id))
        }
    }

    @JvmStatic
    fun getDependency(): Dependency = KoinJavaComponent.getOrNull(Dependency::class.java) ?: defaultDependency

    /** Shows [card] over [activity]; false when the same card already shows. */
    @JvmStatic
    fun show(activity: Activity, card: NoticeCardSource): Boolean {
        // If the same card is still showing, nothing changes. Any other earlier popup is dismissed
        // first, so with card A up, show(B) replaces A with B.
        showing?.let { (current, popup) ->
            if (popup.isShowing && current.isSameCard(card)) return false
            popup.dismiss()
        }
        val view = card.createView(activity)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The popup closes before handleClick runs, so the card's action starts with no card over
        // the activity.
        view.setOnClickListener {
            popup.dismiss()
            card.handleClick(activity)
        }
        // The identity check keeps a late dismiss of a replaced popup from clearing the newer
        // card.
        popup.setOnDismissListener { if (showing?.second === popup) showing = null }
        popup.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        showing = card to popup
        view.postDelayed({ popup.dismiss() }, card.getDisplayDurationMs())
        return true
    }

    /** The card showing now, if any. */
    @JvmStatic
    fun current(): NoticeCardSource? = showing?.first
}
