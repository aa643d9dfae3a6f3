/*
 * Builds the spoken-language picker used by both dialogs: a title bar with a back button and a
 * list of the host view's translate languages. Tapping a row sets the host's source language,
 * tells the listener and reports a click event. When the dialog is dismissed, onDismiss reports
 * through onAutoTranslateChanged whether the back button closed it. The flag stays false unless
 * createView has wired the title bar first. The nested click listener reads the panel's private
 * host view and listener directly.
 */
package spokenlanguage

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.videochat.entity.LanguageDescriptionEntity
import com.ss.android.lark.ui.CommonTitleBar
import com.ss.android.vc.R
import com.ss.android.vc.meeting.basedialog.BaseDialog
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import meeting.recording.notes.MinutesEventReporter
import vc.subtitle.callback.LanguageAdapter
import vc.subtitle.callback.LanguageListener

class SubtitleLanguagePanel : BaseDialogContent, MeetingDataListener2 {
    private val context: Activity
    private val dialog: BaseDialog
    private val control: MMSubtitleHost.HostView?
    private val languageStore: LanguageListener

    // Set once the dialog is closed from the title bar's back button
    private var languageSelected = false

    constructor(context: Activity, dialog: BaseDialog, control: MMSubtitleHost.HostView?, store: LanguageListener) {
        this.context = context
        this.dialog = dialog
        this.control = control
        languageStore = store
    }

    private fun initTitleBar(contentView: View) {
        val titleBar: CommonTitleBar = contentView.findViewById(R.id.titleBar)
        titleBar.setLeftImageResource(R.drawable.ud_icon_left_outlined)
        titleBar.setTitle(R.string.View_G_Record_SpeakingIn_Option)
        titleBar.setMainTitleTextStyle(Typeface.BOLD)
        titleBar.setLeftClickListener(View.OnClickListener {
            languageSelected = true
            dialog.dismiss()
        })
    }

    private fun initListView(contentView: View) {
        val recyclerView: RecyclerView = contentView.findViewById(R.id.mmSpokenLanguageRecyclerView)
        // With no host view, the list is empty and the adapter gets a null current spoken
        // language.
        val languages: List<LanguageDescriptionEntity> = control?.getTranslateLanguages() ?: emptyList()
        val adapter = LanguageAdapter(context, languages, control?.getSpokenLanguage())
        adapter.listener = LanguageItemClickListener(adapter, languages, this)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
    }

    override fun createView(): View {
        val contentView: View = VCLayoutInflater.obtain(context)
            .inflate(R.layout.vc_dialog_mm_subtitle_spoken_language, null)
        initTitleBar(contentView)
        initListView(contentView)
        // The visibility argument is false when there is no host view.
        MinutesEventReporter.onSpokenLanguageDialogShown(
            control != null && control.isSubtitleVisible(),
            control?.getVideoChat()
        )
        return contentView
    }

    override fun onDismiss() {
        // Passes true only after a back-button close; any other dismissal passes false.
        languageStore.onAutoTranslateChanged(languageSelected)
    }

    /**
     * Keeps the same list given to the adapter, so a clicked position maps to its entry.
     */
    private class LanguageItemClickListener : LanguageAdapter.OnItemClickListener {
        private val adapter: LanguageAdapter
        private val languages: List<LanguageDescriptionEntity>
        private val host: SubtitleLanguagePanel

        constructor(
            adapter: LanguageAdapter,
            languages: List<LanguageDescriptionEntity>,
            host: SubtitleLanguagePanel
        ) {
            this.adapter = adapter
            this.languages = languages
            this.host = host
        }

        override fun onItemClick(position: Int) {
            // Rebinds every row, not just the clicked one.
            adapter.notifyDataSetChanged()
            // A position outside the list throws; for example, position 2 selects the third
            // language.
            val language: LanguageDescriptionEntity = languages[position]
            val control: MMSubtitleHost.HostView? = host.control
            // Without a host view, no source language is set, but the listener call and the click
            // report still run.
            control?.setSourceLanguage(language)
            host.languageStore.onLanguageChanged(language)
            MinutesEventReporter.onSpokenLanguageClick(
                    host.control != null && host.control.isSubtitleVisible(),
                    language.getLanguage(),
                    host.control?.getVideoChat()
                )
        }
    }
}
