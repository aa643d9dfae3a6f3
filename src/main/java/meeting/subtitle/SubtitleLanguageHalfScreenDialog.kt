/*
 * Hosts the subtitle language settings in a half-screen sheet for phones. When the base dialog
 * asks for its content, this class creates a SubtitleLanguageSettings with itself as the
 * DialogHost, so the settings' close button dismisses this sheet.
 */
package meeting.subtitle

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost.MMSubtitleHostView
import drawable.builder.createFloatTopRect12

/** The phone's subtitle language settings: a sheet at the bottom holding [SubtitleLanguageSettings]. */
class SubtitleLanguageHalfScreenDialog(
    activity: Activity,
    private val host: MMSubtitleHostView?,
) : HalfScreenDialog<MMSubtitleHost, MMSubtitleHostView>(activity, false, null, host), SubtitleLanguageView {

    /**
     * Runs after the host property is set, which createContentView reads.
     */
    init {
        initDialog(activity)
    }

    override fun getWindowBackground(): Drawable = VcCommonUtils.getDrawable(R.color.transparent)

    override fun getTrackingName(): String = "mm_subtitle_language_settings"

    override fun createContentView(activity: Activity): View {
        val content = SubtitleLanguageSettings(activity, this, host)
        // setContent registers the content with the dialog before its view is built.
        setContent(content)
        return content.createView()
    }

    override fun getContentBackground(): Drawable = createFloatTopRect12()
}
