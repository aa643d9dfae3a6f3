/*
 * Declares what the top bar and the minutes tabs ask of the recording: whether it is on, the
 * audio-save choice (read directly or fetched afresh through a callback), a first-frame signal,
 * and the two views they embed.
 */
package recordhost

import android.app.Activity
import android.content.Context
import android.view.View
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.vc.api.MmAudioSaveType

/**
 * The meeting's recording into minutes, as the top bar and the minutes tabs reach it: whether it
 * records, whether the audio is kept, and the views it shows in the bar.
 */
interface RecordHost {
    fun isRecording(): Boolean

    fun isAudioSaved(): Boolean

    fun getAudioSaveType(): MmAudioSaveType

    /** Reads the audio-save choice afresh and hands it to [callback]. */
    fun fetchAudioSaveType(context: Context, callback: IGetDataCallback<MmAudioSaveType>)

    /** The meeting's first video frame is shown. */
    fun onFinishFirstFrame()

    /** The recording dot shown in the top bar. */
    fun createRecordingIndicator(activity: Activity): View

    /** The minutes summary shown under the meeting's title. */
    fun createSummaryView(activity: Activity): View
}
