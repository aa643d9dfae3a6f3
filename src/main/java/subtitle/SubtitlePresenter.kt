/*
 * Passes meeting subtitle data, status, visibility and stop requests to a SubtitleView component
 * found under the meeting's root view. It also relays that component's language-change events to a
 * callback the caller sets; data and status pass only while the subtitle feature is on.
 */
package subtitle

import android.view.View

import app.meeting.aisummary.SubtitleView

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.meeting.module.subtitle.AudioSender
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleHost

import ui.callback.MeetingControl

/**
 *
 * 字幕的逻辑处理类
 */
class SubtitlePresenter(
    private val mView: RealtimeSubtitleHost.FullMeetingInfoProvider?,
    private val meetingControl: MeetingControl?
) {
    /**
     * Null if meetingControl, its root view control or the lookup yields null; every forwarding
     * call then does nothing.
     */
    private var subtitleControl: SubtitleView? = meetingControl?.getRootViewControl()
        ?.let { it.findComponent(SubtitleView::class.java, true) }
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Falls back to a plain View on the meeting activity when no caption view is created.
     */
    private var view: View = subtitleControl?.createCaptionView(meetingControl?.getRootViewControl())
        ?: View(meetingControl?.getActivity())
    init {
        subtitleControl?.onSubtitleLanguageChanged(object : AudioSender.ChangeListener  {
            override fun onChanged(z: Boolean) {
                // Events arriving before setCallback is called are dropped.
                callback?.invoke(z)
            }
        })
    }

    fun onSubtitleData(data: MeetingSubtitleData?) {
        // A null provider counts as feature off, so the data is discarded.
        if (mView?.isSubtitleFeatureOn == true) {
            subtitleControl?.onSubtitleData(data)
        }
    }

    fun onSubtitleStatus(data: InMeetingData.SubtitleStatusData?) {
        if (mView?.isSubtitleFeatureOn == true) {
            subtitleControl?.onSubtitleStatusChanged(data)
        }
    }

    fun stop() {
        subtitleControl?.onSubtitleStop()
    }

    fun setSubtitleVisible(isVisible: Boolean) {
        subtitleControl?.onSubtitleEnabledChanged(isVisible)
    }

    fun clear() {
        subtitleControl?.onSubtitleStop()
    }

    fun setCallback(callback: ((Boolean)->Unit)?) {
        this.callback = callback
    }
}
