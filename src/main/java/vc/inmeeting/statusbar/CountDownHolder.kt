/*
 * Lazily inflates a countdown view under rootView and keeps the last end time and force flag so
 * they can be replayed onto the view. update stores the values and forwards them when the view
 * exists. show inflates the view, replays the values, makes it visible and reports its status to
 * CountdownTracker under "top_bar". hideCountDown hides and resets the view and clears its
 * tracking, but keeps the stored values for the next show. setCompactStyle goes through show
 * before adjusting margins, so it also inflates the view.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.CountDownTimeView
import app.vc.countdown.CountdownTracker

/**
 * 状态区倒计时
 */
class CountDownHolder(
    private var rootView: View?,
    private val fromResidentHolder: Boolean
) {
    private var countDownView: CountDownTimeView? = null
    /**
     * update stores this even before inflation, so a value set early is applied by the first show.
     */
    private var endTime: Long? = null
    private var forceShow: Boolean? = false
    private var clickListener: View.OnClickListener? = null

    /**
     * The style is chosen inside a posted runnable and read back through getCountDownView. If
     * release clears the field before the runnable runs, nothing is styled.
     */
    private fun ensureInflated() {
        if (countDownView == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById<ViewStub>(R.id.countdown_area_stub))
            countDownView = rootView?.findViewById<CountDownTimeView>(R.id.countdown_area)?.apply {
                post {
                    if (fromResidentHolder) {
                        getCountDownView()?.setNormalStyle()
                    } else {
                        getCountDownView()?.setCompactStyle()
                    }
                }
            }
        }
        // This runs on every call, so a listener passed to setClickListener reaches the view only
        // at the next show or setCompactStyle.
        clickListener?.let { countDownView?.setOnClickListener(it) }
    }

    fun release() {
        hideCountDown()
        countDownView = null
    }

    fun getCountDownView(): CountDownTimeView? = countDownView

    fun getClickListener(): View.OnClickListener? = clickListener

    /**
     * endTime and forceShow are kept, so the next show restores the last countdown.
     */
    fun hideCountDown() {
        countDownView?.visibility = View.GONE
        countDownView?.reset()
        CountdownTracker.clearTrack(countDownView)
    }

    /**
     * The status is reported to CountdownTracker twice here: once inside update and again after
     * the view is made visible.
     */
    fun show() {
        ensureInflated()
        update(endTime, forceShow)
        if (countDownView?.visibility != View.VISIBLE) {
            countDownView?.visibility = View.VISIBLE
        }
        CountdownTracker.trackStatus(countDownView, endTime, "top_bar")
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    /**
     * Compact mode zeroes both margins; the other mode uses 4dp start and 2dp end. Reassigning
     * layoutParams requests a new layout, so it is skipped when the margin check finds the values
     * already in place.
     */
    fun setCompactStyle(compact: Boolean) {
        show()
        if (compact) {
            val params =
                countDownView?.layoutParams as? LinearLayout.LayoutParams
            if (params != null && (params.marginStart != 0 || params.marginEnd != 0)) {
                params.marginStart = 0
                params.marginEnd = 0
                countDownView?.layoutParams = params
            }
        } else {
            val params =
                countDownView?.layoutParams as? LinearLayout.LayoutParams
            if (params != null
                && params.marginStart != VcCommonUtils.dpToPxInt(4)
                && params.marginEnd != VcCommonUtils.dpToPxInt(2)
            ) {
                params.marginStart = VcCommonUtils.dpToPxInt(4)
                params.marginEnd = VcCommonUtils.dpToPxInt(2)
                countDownView?.layoutParams = params
            }
        }
        countDownView?.setVisibleOnMainThread(compact)
    }

    /**
     * Null values are stored and passed on as they are. Before inflation only the stored fields
     * change, and the tracker receives a null view.
     */
    fun update(endTime: Long?, forceShow: Boolean?) {
        this.endTime = endTime
        this.forceShow = forceShow
        countDownView?.updateTextAsync(endTime, forceShow)
        CountdownTracker.trackStatus(countDownView, endTime, "top_bar")
    }

}
