/*
 * Wraps the subtitle translate-language panel in a half-screen dialog that cannot be dragged and
 * has a transparent dialog background. createContentView builds the panel and keeps a reference to
 * it. The public setters and the dismiss hook forward to that panel, so they do nothing until it
 * exists.
 */
package vc.subtitle.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import drawable.builder.createFloatTopRect12
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost.MMSubtitleHostView
import app.videochat.entity.LanguageDescriptionEntity
import vc.subtitle.callback.LanguageListener

class SubtitleLanguageHalfScreenDialog(
    private val activity: Activity,
    private val controller: MMSubtitleHostView?,
    private val languageSource: LanguageListener
) : HalfScreenDialog<MMSubtitleHost, MMSubtitleHostView>(
    activity,
    false,
    null,
    controller
) {

    private var contentView: SubtitleLanguageView? = null

    init {
        initDialog(activity)
    }

    override fun dialogBackground(): Drawable {
        return VcCommonUtils.getDrawable(R.color.transparent)
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun getTag(): String {
        return "mm_subtitle_language_translate"
    }

    /**
     * Left empty, so soft-keyboard changes leave the panel as it is.
     */
    override fun onSoftInputChanged(visible: Boolean) {
    }

    fun setBilingualChecked(checked: Boolean) {
        contentView?.setBilingualChecked(checked)
    }

    /**
     * super runs first. The panel then tells the language listener whether the title bar's left
     * button closed it.
     */
    override fun onDismissed() {
        super.onDismissed()
        contentView?.onDismiss()
    }

    fun updateLanguage(language: LanguageDescriptionEntity) {
        contentView?.updateLanguage(language)
    }

    /**
     * The panel is stored before createView inflates it. setBilingualChecked, updateLanguage and
     * onDismissed can then reach the same instance that owns the switch and the list.
     */
    override fun createContentView(activity: Activity): View {
        val view: SubtitleLanguageView = SubtitleLanguageView(
            activity,
            this,
            controller,
            languageSource
        )
        contentView = view
        return view.createView()
    }

    /**
     * The dialog itself stays transparent, so this drawable alone gives the panel its visible
     * background.
     */
    override fun getContentBackground(): Drawable {
        return createFloatTopRect12()
    }
}
