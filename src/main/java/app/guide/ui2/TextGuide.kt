package app.guide.ui2

import com.ss.android.lark.guide.ui.config.AnchorConfig

/** A guide that is only a line of text beside its anchor; a touch outside closes it. */
class TextGuide(val anchorConfig: AnchorConfig, val text: String) {
    fun toAnchorGuide(): AnchorGuide =
        AnchorGuide(anchorConfig, null, null, text, null, null, null).apply { isAutoDismiss = true }
}
