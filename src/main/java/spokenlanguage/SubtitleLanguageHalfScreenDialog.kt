/*
 * Shows the same spoken-language panel in a half-screen dialog that is not full screen, with a
 * transparent window and a rounded-top content background. The constructor stores the host view
 * and language listener, then calls initDialog with the activity. createContentView builds the
 * panel and keeps a reference to it. On hide, that reference lets the panel report the
 * auto-translate flag to the listener.
 */
package spokenlanguage

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import drawable.builder.createFloatTopRect12
import vc.subtitle.callback.LanguageListener

class SubtitleLanguageHalfScreenDialog : HalfScreenDialog<MMSubtitleHost, MMSubtitleHost.HostView> {
    private val control: MMSubtitleHost.HostView?
    private val languageStore: LanguageListener
    /**
     * Null until createContentView runs; while it is null, onHide skips the panel callback.
     */
    private var contentPanel: SubtitleLanguagePanel? = null

    protected override fun getWindowBackground(): Drawable {
        return VcCommonUtils.getDrawable(R.color.transparent)
    }

    protected override fun isFullScreen(): Boolean {
        return false
    }

    override fun getTrackingName(): String {
        return "mm_subtitle_language_spoken"
    }

    override fun onVisibilityChanged(z: Boolean) {
    }

    constructor(context: Activity, control: MMSubtitleHost.HostView?, languageStore: LanguageListener) : super(context, false, null, control) {
        this.control = control
        this.languageStore = languageStore
        initDialog(context)
    }

    protected override fun onHide() {
        super.onHide()
        // Hands the close to the panel, which passes its back-button flag to the language
        // listener.
        contentPanel?.onDismiss()
    }

    override fun createContentView(activity: Activity): View {
        val panel = SubtitleLanguagePanel(activity, this, control, languageStore)
        contentPanel = panel
        return panel.createView()
    }

    protected override fun getContentBackground(): Drawable {
        return createFloatTopRect12()
    }
}
