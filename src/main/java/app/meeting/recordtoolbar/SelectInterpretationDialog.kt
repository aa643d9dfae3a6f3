/*
 * Builds a half-screen sheet from a layout: a bold title bar whose close icon dismisses it, and a
 * list of the host's source languages with the host's current language handed to the adapter.
 * Picking a row sets that language as the host's translate language and dismisses the sheet.
 * Closing sets nothing. The dialog builds itself as soon as it is constructed.
 */
package app.meeting.recordtoolbar

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.ui.CommonTitleBar
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost.MMSubtitleHostView
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater
import drawable.builder.createFloatTopRect12
import vc.subtitle.callback.LanguageAdapter

/**
 * The subtitles' language options, the same sheet on every device: the languages the subtitles
 * can be translated into, the one set now checked. A tap sets that language on the subtitles and
 * closes the sheet; with no host the list is empty.
 */
class SelectInterpretationDialog(
    activity: Activity,
    private val host: MMSubtitleHostView?,
) : HalfScreenDialog<MMSubtitleHost, MMSubtitleHostView>(activity, false, null, host) {

    init {
        // host is a constructor property, so it is already set when this runs.
        initDialog(activity)
    }

    /**
     * The window itself is transparent; the visible sheet shape comes from the content background.
     */
    override fun getWindowBackground(): Drawable = VcCommonUtils.getDrawable(R.color.transparent)

    override fun getTrackingName(): String = "mm_subtitle_language_options"

    override fun createContentView(activity: Activity): View {
        val view = VCLayoutInflater.obtain(activity).inflate(R.layout.dialog_select_interpretation, null)
        val titleBar = view.findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.setLeftImageResource(R.drawable.ud_icon_close_outlined)
        titleBar.setTitle(R.string.View_G_Record_TranslateTo_Option)
        titleBar.setMainTitleTextStyle(Typeface.BOLD)
        // Closing from the title bar dismisses without touching the host's language.
        titleBar.setLeftClickListener { dismiss() }

        // The click handler indexes this same list, captured when the view is built, so a row's
        // position maps to the language the adapter was given.
        val languages = host?.sourceLanguages ?: emptyList()
        val adapter = LanguageAdapter(activity, languages, host?.sourceLanguage)
        adapter.listener = object : LanguageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A detached row reports no position (-1): nothing is set then.
                val language = languages.getOrNull(position) ?: return
                host?.setTranslateLanguage(language)
                dismiss()
            }
        }
        val list = view.findViewById<RecyclerView>(R.id.interpretationRecyclerView)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        return view
    }

    override fun getContentBackground(): Drawable = createFloatTopRect12()
}
