/*
 * Inflates the transcription-status area on first use and styles its icon tint and label for the
 * current status. setStatus() records the status and restyles any views already present. show()
 * inflates the views if needed and makes the area visible. Only the initializing and in-progress
 * states set a style; other statuses leave the views as they were. reset() drops the view
 * references so the next show() inflates and styles them afresh.
 */
package vc.inmeeting.statusbar

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.entity.InMeetingData.TranscribeStatusData.Status

/**
 * 转写状态区域的 Holder
 */
class TranscriptionHolder(private val rootView: View?, private val fromResidentHolder: Boolean) {
    private var transcriptionArea: View? = null
    private var transcriptionText: LineHeightTextView? = null
    private var transcriptionImage: AppCompatImageView? = null
    /**
     * TRANSCRIPT_NONE matches no branch in applyStatusStyle(), so nothing is styled until a real
     * status is set.
     */
    private var transcriptionStatus: Status = Status.TRANSCRIPT_NONE

    private fun initViews() {
        if (transcriptionArea == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById(R.id.transcription_area_stub))
            transcriptionArea = rootView?.findViewById(R.id.transcription_area)
            transcriptionImage = rootView?.findViewById(R.id.image_transcription)
            transcriptionText = rootView?.findViewById(R.id.text_transcription)

            // Resident sizing is applied once per inflation, before the status style.
            if (fromResidentHolder) {
                transcriptionImage?.apply {
                    layoutParams.width = VcCommonUtils.dpToPxInt(16)
                    layoutParams.height = VcCommonUtils.dpToPxInt(16)
                }
                transcriptionText?.apply {
                    textSize = 14f
                    uxLineHeightInDp = 17f
                    setPadding(VcCommonUtils.dpToPxInt(4), 0, 0, 0)
                }
            }
            applyStatusStyle()
        }
    }

    private fun applyStatusStyle() {
        // Sets the icon colour filter and the label text together. It never changes the label's
        // visibility, so a hideText() stays in effect across status changes.
        when (transcriptionStatus) {
            Status.TRANSCRIPT_INITIALIZING -> {
                transcriptionImage?.setColorFilter(VcCommonUtils.getColor(R.color.icon_n2))
                transcriptionText?.text = VcCommonUtils.getString(R.string.View_G_Transcribe_Starting)
            }

            Status.TRANSCRIPT_ING -> {
                transcriptionImage?.setColorFilter(VcCommonUtils.getColor(R.color.function_info_content_default))
                transcriptionText?.text = VcCommonUtils.getString(R.string.View_G_TranscribingShort)
            }
            else -> {}
        }
    }

    fun reset() {
        hide()
        transcriptionArea = null
        transcriptionText = null
        transcriptionImage = null
    }

    fun hide() {
        transcriptionArea?.visibility = View.GONE
    }

    /**
     * Stays hidden until showText() is called.
     */
    fun hideText() {
        transcriptionText?.visibility = View.GONE
    }

    /**
     * Unlike applyStatusStyle(), this has a fallback. TRANSCRIPT_ING gets the info colour, and
     * every other status, NONE included, gets icon_n2. The colour is applied as a drawable tint,
     * and the label is switched to the title colour regardless of status.
     */
    fun applyTextColorByStatus() {
        val color = if (transcriptionStatus == Status.TRANSCRIPT_ING) {
            R.color.function_info_content_default
        } else {
            R.color.icon_n2
        }
        transcriptionImage?.drawable?.setTint(VcCommonUtils.getColor(color))
        transcriptionText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
    }

    /**
     * Undoes hideText(); neither setStatus() nor show() changes the label's visibility.
     */
    fun showText() {
        transcriptionText?.visibility = View.VISIBLE
    }

    /**
     * Setting the same status again is a no-op. A status set before show() is applied when show()
     * inflates the views.
     */
    fun setStatus(status: Status) {
        if (transcriptionStatus == status) {
            return
        }
        transcriptionStatus = status
        applyStatusStyle()
    }

    /**
     * Like RecordAreaHolder.show(), this applies the status style after inflating.
     */
    fun show() {
        initViews()
        transcriptionArea?.visibility = View.VISIBLE
    }
}
