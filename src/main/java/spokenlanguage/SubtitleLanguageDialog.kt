/*
 * Shows the spoken-language panel in a pad-style meeting dialog. The constructor stores the
 * activity, host view and language listener before calling initDialog. createContentView builds a
 * SubtitleLanguagePanel from those fields, registers it with setContent and returns its inflated
 * view.
 */
package spokenlanguage

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import vc.subtitle.callback.LanguageListener

class SubtitleLanguageDialog : MeetingPadDialog<MMSubtitleHost, MMSubtitleHost.HostView> {
    private val hostActivity: Activity
    private val control: MMSubtitleHost.HostView?
    private val languageStore: LanguageListener

    constructor(context: Activity, control: MMSubtitleHost.HostView?, languageStore: LanguageListener) : super(
        context, null, control, PadDialogScene.MMSubtitleSpokenLanguage, false, true
    ) {
        this.hostActivity = context
        this.control = control
        this.languageStore = languageStore
        // Runs last so the stored activity, host view and listener are already set for any setup
        // that reads them.
        initDialog()
    }

    override fun createContentView(): View {
        val contentPanel = SubtitleLanguagePanel(hostActivity, this, control, languageStore)
        setContent(contentPanel)
        return contentPanel.createView()
    }
}
