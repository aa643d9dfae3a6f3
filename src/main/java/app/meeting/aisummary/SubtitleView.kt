/*
 * Shows meeting subtitles in one lazily made TextView and reports switches between the original
 * and the translation. Data calls set the text and track whether the last subtitle was translated.
 * Start, stop and enable calls set two flags that update turns into the caption's visibility.
 * Calls made before the caption exists change only the state, and update applies it once the view
 * is made.
 */
package app.meeting.aisummary

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.subtitle.AudioSender
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The meeting screen's subtitle component: a caption line with the last subtitle heard (its
 * translation when it has one). The caption shows while subtitles are enabled and running; the
 * language listeners are told when the subtitles turn from the original to the translation or back.
 */
class SubtitleView(private val context: Context) {
    /**
     * Copy-on-write, so listeners can be added while a subtitle is notifying them; addIfAbsent
     * keeps each listener once.
     */
    private val languageListeners = CopyOnWriteArrayList<AudioSender.ChangeListener>()
    private var caption: TextView? = null
    private var enabled = true
    private var running = false
    /**
     * Null until the first subtitle, so that first subtitle never notifies. After it, only a real
     * switch does.
     */
    private var translated: Boolean? = null

    /** The caption view, made once. */
    fun createCaptionView(root: VCRootViewControl?): View =
        caption ?: TextView(context).also { caption = it; update() }

    fun onSubtitleLanguageChanged(listener: AudioSender.ChangeListener) {
        languageListeners.addIfAbsent(listener)
    }

    fun onSubtitleData(data: MeetingSubtitleData?) {
        if (data == null) return
        // A null or empty translation means the original text is shown.
        val nowTranslated = !data.translation.isNullOrEmpty()
        // For example, a translated, original, original sequence notifies false once, at the
        // second subtitle.
        if (translated != null && translated != nowTranslated) {
            languageListeners.forEach { it.onChanged(nowTranslated) }
        }
        translated = nowTranslated
        caption?.text = if (nowTranslated) data.translation else data.text
    }

    /** The server's subtitle status; the caption keeps what it shows. */
    fun onSubtitleStatusChanged(data: InMeetingData.SubtitleStatusData?) {
        update()
    }

    fun onSubtitleStart() {
        running = true
        update()
    }

    fun onSubtitleStop() {
        running = false
        // Stop clears the text, so a later start shows nothing until the next subtitle.
        caption?.text = ""
        update()
    }

    fun onSubtitleEnabledChanged(enabled: Boolean) {
        this.enabled = enabled
        update()
    }

    private fun update() {
        // enabled starts true and running starts false, so the caption stays hidden until
        // onSubtitleStart.
        caption?.visibility = if (enabled && running) View.VISIBLE else View.GONE
    }
}
