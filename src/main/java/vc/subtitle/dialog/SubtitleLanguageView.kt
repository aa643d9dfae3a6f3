/*
 * Builds the translate-language panel used by both the half-screen and the pad dialog: a title
 * bar, a list of source languages and a bilingual switch, all inflated in createView. Choices flow
 * out in two directions. The controller receives the translate language and the subtitle-enabled
 * state. The LanguageListener receives language changes and, on dismiss, the confirmed flag. Each
 * user action, and the panel being shown, is also reported to MinutesEventReporter along with the
 * controller's subtitle visibility and video chat. The dialogs push state back in through
 * setBilingualChecked and updateLanguage, which act only once createView has filled the adapter
 * and switch fields.
 */
package vc.subtitle.dialog

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.ui.CommonTitleBar
import com.ss.android.vc.R
import com.ss.android.vc.common.widget.switcher.NormalHintSwitchView
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.basedialog.DialogHost
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost.MMSubtitleHostView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import app.videochat.entity.LanguageDescriptionEntity
import meeting.recording.notes.MinutesEventReporter
import vc.subtitle.callback.LanguageAdapter
import vc.subtitle.callback.LanguageListener

class SubtitleLanguageView(
    private val activity: Activity,
    private val dialog: DialogHost,
    private val controller: MMSubtitleHostView?,
    private val languageSource: LanguageListener
) : BaseDialogContent, MeetingDataListener {

    private var adapter: LanguageAdapter? = null
    private var bilingualSwitch: NormalHintSwitchView? = null
    // Set when the dialog is closed through the title bar's left button.
    private var confirmed = false

    private fun initTitleBar(view: View) {
        val titleBar = view.findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.setLeftImageResource(R.drawable.ud_icon_left_outlined)
        titleBar.setTitle(R.string.View_G_Record_TranslateTo_Option)
        titleBar.setMainTitleTextStyle(1)
        // confirmed must be set before dismiss because onDismiss reads it. A dismissal by any
        // other route therefore reports false.
        titleBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SubtitleLanguageView.confirmed = true
                dialog.dismiss()
            }
        })
    }

    private fun initBilingualSwitch(view: View) {
        val switch = view.findViewById<NormalHintSwitchView>(R.id.mmTranslateBilingualSwitcher)
        this.bilingualSwitch = switch
        // The initial switch state comes from the subtitle setting the listener changes.
        switch.setSwitchChecked(controller != null && controller.isSubtitleEnabled())
        switch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The controller's setting changes before anything is reported. With no
                // controller, only the report is sent, with a false visibility and a null video
                // chat.
                controller?.setSubtitleEnabled(isChecked)
                var videoChat: VideoChat?
                if (isChecked) {
                    videoChat = null
                    val showLandscape: Boolean =
                        if (controller == null || !controller.isSubtitleVisible) {
                            false
                        } else {
                            true
                        }
                    val participantController: MMSubtitleHostView? = this@SubtitleLanguageView.controller
                    if (participantController != null) {
                        videoChat = participantController.getVideoChat()
                    }
                    MinutesEventReporter.onLanguageBilingualCheckedClick(showLandscape, videoChat)
                    return
                }
                videoChat = null
                val showLandscape: Boolean =
                    if (controller == null || !controller.isSubtitleVisible) {
                        false
                    } else {
                        true
                    }
                val participantController: MMSubtitleHostView? = this@SubtitleLanguageView.controller
                if (participantController != null) {
                    videoChat = participantController.getVideoChat()
                }
                MinutesEventReporter.onLanguageBilingualUnCheckedClick(showLandscape, videoChat)
            }
        })
    }

    private fun initLanguageList(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.mmTranslateLanguageRecyclerView)
        // With no controller the list is empty and nothing is preselected, so no item click can
        // occur.
        val languages: List<LanguageDescriptionEntity> =
            controller?.getSourceLanguages() ?: emptyList()
        val selectedLanguage: LanguageDescriptionEntity? = controller?.getSourceLanguage()
        val adapter: LanguageAdapter = LanguageAdapter(this.activity, languages, selectedLanguage)
        adapter.listener = (object : LanguageAdapter.OnItemClickListener {
            // position indexes the same languages list handed to the adapter, so the two must stay
            // in step. The redraw is requested before the choice is applied to the controller and
            // the listener.
            override fun onItemClick(position: Int) {
                adapter.notifyDataSetChanged()
                val language: LanguageDescriptionEntity = languages.get(position)
                controller?.setTranslateLanguage(language)
                this@SubtitleLanguageView.languageSource.onLanguageChanged(language)
                // Same visibility rule as the switch: false whenever the controller is null.
                val show: Boolean =
                    controller != null && controller.isSubtitleVisible
                MinutesEventReporter.onSpokenLanguageClick(
                    show,
                    language.getLanguage(),
                    controller?.getVideoChat()
                )
            }
        })
        this.adapter = adapter
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this.activity))
    }

    override fun createView(): View {
        val content: View = VCLayoutInflater
            .obtain(this.activity)
            .inflate(R.layout.vc_dialog_mm_subtitle_translate_language, null)
        // The list and switch are built before the shown event is reported, so the adapter and
        // bilingualSwitch fields are set by the time createView returns.
        initTitleBar(content)
        initLanguageList(content)
        initBilingualSwitch(content)
        val show: Boolean = controller != null && controller.isSubtitleVisible
        val videoChat: VideoChat? =
            if (controller == null) null else controller.getVideoChat()
        MinutesEventReporter.onTranslateLanguageDialogShown(show, videoChat)
        return content
    }

    fun setBilingualChecked(checked: Boolean) {
        this.bilingualSwitch?.setSwitchChecked(checked)
    }

    /**
     * Passes true only after the title bar's left button and false on every other dismissal.
     */
    override fun onDismiss() {
        this.languageSource.onAutoTranslateChanged(this.confirmed)
    }

    fun updateLanguage(language: LanguageDescriptionEntity) {
        // adapter is null before createView, so this call does nothing until the list exists.
        this.adapter?.selectLanguage(language)
    }
}
