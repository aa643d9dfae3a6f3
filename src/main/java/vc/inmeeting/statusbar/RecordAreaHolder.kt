/*
 * Inflates the recording-status area of a status bar from a view stub on the first show(), then
 * keeps its two tag icons and its label in step with the current RecordingStatus. setStatus()
 * stores the status and refreshes whatever views already exist. A status set before show() is
 * applied by initViews() when the views are inflated. Each show() and each status change reports
 * the area and the status name to RecordTrackReporter, and hide() clears that tracking. reset()
 * drops the view references so the next show() looks them up again.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.widget.ImageView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.common.widget.VCRecordingImageView
import com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus
import recording.tracking.RecordTrackReporter

/**
 * 录制状态区域的 Holder
 */
class RecordAreaHolder(private var rootView: View?, private val fromResidentHolder: Boolean) {
    /**
     * Also serves as the inflated marker: initViews() only inflates and looks up views while this
     * is null.
     */
    private var recordArea: View? = null
    private var recordingTag: VCRecordingImageView? = null
    private var startRecordingTag: ImageView? = null
    private var recordText: LineHeightTextView? = null
    /**
     * Starts at NONE, which matches no branch in updateTagVisibility() or updateText(), so the
     * stub's own layout defaults stay in place until a recording status arrives.
     */
    private var recordingStatus: RecordingStatus = RecordingStatus.NONE

    private fun initViews() {
        if (recordArea == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById(R.id.record_area_stub))
            recordArea = rootView?.findViewById(R.id.record_area)
            recordingTag = rootView?.findViewById(R.id.recording_tag)
            startRecordingTag = rootView?.findViewById(R.id.start_recording_tag)
            recordText = rootView?.findViewById(R.id.record_text)

            // The resident-holder sizing is applied only at inflation, so it is set once per
            // lookup of the views.
            if (fromResidentHolder) {
                recordingTag?.apply {
                    layoutParams.width = VcCommonUtils.dpToPxInt(16)
                    layoutParams.height = VcCommonUtils.dpToPxInt(16)
                }
                recordText?.apply {
                    textSize = 14f
                    uxLineHeightInDp = 17f
                    setPadding(VcCommonUtils.dpToPxInt(4), 0, 0, 0)
                }
            }

            // Applies any status that setStatus() stored while the views were still null.
            updateTagVisibility()
            updateText()

            RecordTrackReporter.trackRecordStatus(this.recordArea, recordingStatus.name)
        }
    }

    private fun updateTagVisibility() {
        // Only the initializing state and the three recording states switch icons; any other
        // status leaves both as they were. For example, going from MEETING_RECORD_INITIALIZING to
        // LOCAL_RECORDING hides startRecordingTag and shows recordingTag.
        when (recordingStatus) {
            RecordingStatus.MEETING_RECORD_INITIALIZING -> {
                startRecordingTag?.visibility = View.VISIBLE
                recordingTag?.visibility = View.GONE
            }
            RecordingStatus.MEETING_RECORDING, RecordingStatus.LOCAL_RECORDING, RecordingStatus.MULTI_RECORDING -> {
                startRecordingTag?.visibility = View.GONE
                recordingTag?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * After this, the next show() runs initViews() again and finds the views anew from rootView.
     */
    fun reset() {
        hide()
        recordArea = null
        recordingTag = null
        recordText = null
    }

    fun hide() {
        // clearTracking receives null if show() was never called.
        RecordTrackReporter.clearTracking(recordArea)
        recordArea?.visibility = View.GONE
    }

    /**
     * updateText() sets the label back to VISIBLE on the next initializing or recording status.
     */
    fun hideText() {
        recordText?.visibility = View.GONE
    }

    fun applyTitleColor() {
        recordText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
    }

    fun updateText() {
        // As with the icons, any other status keeps the previous text and visibility.
        when (recordingStatus) {
            RecordingStatus.MEETING_RECORD_INITIALIZING -> {
                recordText?.setText(R.string.View_G_RecordingStarting)
                recordText?.visibility = View.VISIBLE
            }
            RecordingStatus.MEETING_RECORDING, RecordingStatus.LOCAL_RECORDING, RecordingStatus.MULTI_RECORDING -> {
                recordText?.setText(R.string.View_MV_Recording_StatusTopBar)
                recordText?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    fun show() {
        initViews()
        recordArea?.visibility = View.VISIBLE
        RecordTrackReporter.trackRecordStatus(this.recordArea, recordingStatus.name)
    }

    /**
     * An unchanged status returns early, so no duplicate tracking report is sent. Before show(),
     * the view updates are skipped by the null-safe calls, and trackRecordStatus receives a null
     * area.
     */
    fun setStatus(status: RecordingStatus) {
        if (recordingStatus == status) {
            return
        }
        recordingStatus = status
        updateTagVisibility()
        updateText()
        RecordTrackReporter.trackRecordStatus(this.recordArea, recordingStatus.name)
    }
}
