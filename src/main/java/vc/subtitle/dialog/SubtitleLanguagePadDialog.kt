/*
 * Shows the same translate-language panel as a pad dialog for the MMSubtitleTranslateLanguage
 * scene. createContentView builds a SubtitleLanguageView, registers it with setContent and returns
 * its inflated view. The two public methods later find the panel again through content.
 */
package vc.subtitle.dialog

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost.MMSubtitleHostView
import app.videochat.entity.LanguageDescriptionEntity
import vc.subtitle.callback.LanguageListener

class SubtitleLanguagePadDialog(
    private val activity: Activity,
    private val controller: MMSubtitleHostView?,
    private val languageSource: LanguageListener
) : MeetingPadDialog<MMSubtitleHost, MMSubtitleHostView>(
    activity,
    null,
    controller,
    PadDialogScene.MMSubtitleTranslateLanguage,
    false,
    true
) {

    init {
        initDialog()
    }

    override fun createContentView(): View {
        val content: SubtitleLanguageView = SubtitleLanguageView(getHostActivity(), this, controller, languageSource)
        this.setContent(content)
        return content.createView()
    }

    /**
     * The safe cast turns this into a no-op when content is null or holds something other than a
     * SubtitleLanguageView.
     */
    fun setBilingualChecked(checked: Boolean) {
        (this.content as? SubtitleLanguageView)?.setBilingualChecked(checked)
    }

    /**
     * Same lookup as setBilingualChecked, so an unset content skips the selection update without
     * error.
     */
    fun updateLanguage(language: LanguageDescriptionEntity) {
        (this.content as? SubtitleLanguageView)?.updateLanguage(language)
    }
}
