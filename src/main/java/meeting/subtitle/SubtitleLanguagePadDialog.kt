/*
 * Hosts the same SubtitleLanguageSettings content as the phone sheet, but in the pad's dialog
 * scene for subtitle language settings; the dialog passes itself as the content's DialogHost, so
 * closing from the title bar dismisses it.
 */
package meeting.subtitle

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost.MMSubtitleHostView

/** The pad's subtitle language settings: a centred card holding [SubtitleLanguageSettings]. */
class SubtitleLanguagePadDialog(
    activity: Activity,
    private val host: MMSubtitleHostView?,
) : MeetingPadDialog<MMSubtitleHost, MMSubtitleHostView>(
    activity,
    null,
    host,
    PadDialogScene.MMSubtitleLanguageSettings,
    isInMiniWindow = false,
    isSupportCancelOnTouchOutside = true
), SubtitleLanguageView {

    init {
        initDialog()
    }

    override fun createContentView(): View {
        // No activity is kept here, so the content takes the base dialog's host activity.
        val content = SubtitleLanguageSettings(getHostActivity(), this, host)
        setContent(content)
        return content.createView()
    }
}
