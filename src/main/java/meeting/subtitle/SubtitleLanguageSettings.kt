/*
 * Builds the settings view from a layout: a title bar whose close button dismisses the DialogHost,
 * and two rows showing the host's current spoken and translation languages. Tapping a row opens a
 * fresh picker from SubtitleDialogFactory and passes it a RowUpdater bound to that row's value
 * text, so a language picked there is written back to the same row. The host may be null; the rows
 * then start blank and the pickers get a null host.
 */
package meeting.subtitle

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.videochat.entity.LanguageDescriptionEntity
import com.ss.android.lark.ui.CommonTitleBar
import com.ss.android.vc.R
import com.ss.android.vc.meeting.basedialog.BaseDialogContent
import com.ss.android.vc.meeting.basedialog.DialogHost
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost.MMSubtitleHostView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import vc.subtitle.callback.LanguageListener
import vc.subtitle.callback.SubtitleDialogFactory

/**
 * The content of the subtitle language settings: the language spoken in the meeting and the one
 * its subtitles are translated into, each a row showing the language set now. A row's tap opens
 * its picker through [SubtitleDialogFactory] (the device's form of it), and the row shows what the
 * picker then sets.
 */
class SubtitleLanguageSettings(
    private val activity: Activity,
    private val dialog: DialogHost,
    private val host: MMSubtitleHostView?,
) : BaseDialogContent {

    override fun createView(): View {
        // Inflated with no parent, so the caller that receives the view decides where it is
        // attached.
        val view = VCLayoutInflater.obtain(activity).inflate(R.layout.subtitle_language_settings, null)
        val titleBar = view.findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.setLeftImageResource(R.drawable.ud_icon_close_outlined)
        titleBar.setTitle(R.string.subtitle_language_settings)
        titleBar.setMainTitleTextStyle(Typeface.BOLD)
        titleBar.setLeftClickListener { dialog.dismiss() }

        val spoken = view.findViewById<TextView>(R.id.spokenLanguageValue)
        spoken.text = host?.spokenLanguage?.description
        view.findViewById<View>(R.id.spokenLanguageRow).setOnClickListener {
            // A new picker and a new RowUpdater are made on every tap, and the picker is shown at
            // once.
            SubtitleDialogFactory.createStyleDialog(activity, host, RowUpdater(spoken)).show()
        }

        val translate = view.findViewById<TextView>(R.id.translateLanguageValue)
        // The translation row reads the host's sourceLanguage, which SubtitleLanguageState fills
        // with the picked translation language.
        translate.text = host?.sourceLanguage?.description
        view.findViewById<View>(R.id.translateLanguageRow).setOnClickListener {
            SubtitleDialogFactory.createLanguageDialog(activity, host, RowUpdater(translate)).show()
        }
        return view
    }

    /** Shows the language a picker sets in its row; how the picker was closed changes nothing here. */
    private class RowUpdater(private val value: TextView) : LanguageListener {
        override fun onLanguageChanged(language: LanguageDescriptionEntity) {
            value.text = language.description
        }

        override fun onAutoTranslateChanged(autoTranslate: Boolean) {
        }
    }
}
