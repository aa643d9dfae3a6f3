/*
 * Declares what the top-bar view offers, namely hiding its views and showing the settings dialog.
 * Through Dependency, it also declares what the view needs from its presenter. That covers the
 * video chat, reading, changing and asynchronously fetching the audio-save type, a readiness hook,
 * and whether recording is allowed.
 */
package vc.meeting.topbar

import android.app.Activity

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.vc.api.MmAudioSaveType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.module.orientation.OrientationListener
import com.ss.android.vc.mvpBase.PresenterCreateListener

interface TopBarView : PresenterCreateListener, OrientationListener {
    fun setViewsHidden(hidden: Boolean)
    fun showSettingsDialog(activity: Activity)

    interface Dependency : MeetingViewDependency {
        fun onAudioSaveTypeChanged(current: MmAudioSaveType, saved: MmAudioSaveType)
        fun getVideoChat(): VideoChat
        fun getAudioSaveType(): MmAudioSaveType
        fun onAudioSaveChecked(type: IGetDataCallback<MmAudioSaveType>)
        fun onDependencyReady()
        fun canRecord(): Boolean
    }
}
