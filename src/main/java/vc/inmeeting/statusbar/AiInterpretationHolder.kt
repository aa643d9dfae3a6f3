/*
 * Lazily inflates a status-bar area made of an icon, a language label and a language text from a
 * ViewStub under rootView, and switches which of them are visible. showOriginalOption and
 * showAiIcon inflate on first use and then set visibility. Hide, theme and getter calls only reach
 * views that are already inflated, and otherwise do nothing. release hides the area and clears all
 * four view references, so the next show call looks the views up again from rootView. The language
 * text's tag is reset through AIInterpretationI18nUtils whenever the area is hidden or the fixed
 * original-option string is written.
 */
package vc.inmeeting.statusbar

import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.LineHeightTextView
import com.ss.android.vc.meeting.module.aiinterpretation.AIInterpretationI18nUtils
import com.ss.android.vc.meeting.module.interpretation.widget.LanguageLabel

/**
 * ai翻译内容Holder
 */
class AiInterpretationHolder(
    private var rootView: View?,
    private val fromResidentHolder: Boolean
) {
    /**
     * Null until ensureInflated runs. It acts as the inflated flag, and the other three views are
     * only looked up together with it.
     */
    private var container: View? = null
    private var icon: AppCompatImageView? = null
    private var languageLabel: LanguageLabel? = null
    private var languageText: LineHeightTextView? = null

    /**
     * The body runs only while container is null, so repeated show calls neither re-inflate nor
     * re-apply sizes. The label always gets 8sp text. In the resident variant the icon and label
     * also become 16dp squares, and the text gets 14sp size, 17dp line height and 4dp left
     * padding; otherwise the layout's own sizes stay.
     */
    private fun ensureInflated() {
        if (container == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById<ViewStub>(R.id.language_ai_interpretation_area_stub))
            container = rootView?.findViewById(R.id.ai_language_interpretation)
            icon = rootView?.findViewById(R.id.ai_interpretation_icon)
            languageLabel = rootView?.findViewById(R.id.ai_lang_label)
            languageLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            languageText = rootView?.findViewById(R.id.ai_txt_language)
            if (fromResidentHolder) {
                icon?.let {
                    it.layoutParams.width = VcCommonUtils.dpToPxInt(16)
                    it.layoutParams.height = VcCommonUtils.dpToPxInt(16)
                }
                languageLabel?.let {
                    it.layoutParams.width = VcCommonUtils.dpToPxInt(16)
                    it.layoutParams.height = VcCommonUtils.dpToPxInt(16)
                }
                languageText?.let {
                    it.textSize = 14f
                    it.setUXLineHeightInDp(17f)
                    it.setPadding(VcCommonUtils.dpToPxInt(4), 0, 0, 0)
                }
            }
        }
    }

    fun release() {
        hideContainer()
        container = null
        icon = null
        languageLabel = null
        languageText = null
    }

    fun getContainer(): View? = container

    fun getLanguageLabel(): LanguageLabel? = languageLabel

    fun getLanguageText(): TextView? = languageText

    fun hideContainer() {
        // This runs on every hide, including the one that release triggers, and before the area
        // has ever been inflated.
        AIInterpretationI18nUtils.resetViewTag(languageText)
        container?.visibility = View.GONE
    }

    fun hideLanguageText() {
        languageText?.visibility = View.GONE
    }

    /**
     * Only views that already exist are themed, so a call before the first show has no effect. The
     * tint goes onto the icon's current drawable.
     */
    fun applyTheme() {
        icon?.drawable?.let {
            it.setTint(VcCommonUtils.getColor(R.color.primary_content_default))
        }
        languageText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
    }

    /** 显示语言文本视图 */
    fun showLanguageText() {
        languageText?.visibility = View.VISIBLE
    }

    /**
     * Shows the icon instead of the label and replaces the text with the fixed original-option
     * string, resetting the text's tag first.
     */
    fun showOriginalOption() {
        ensureInflated()
        icon?.visibility = View.VISIBLE
        languageLabel?.visibility = View.GONE
        languageText?.let { textView ->
            AIInterpretationI18nUtils.resetViewTag(textView)
            textView.text =
                VcCommonUtils.getString14(R.string.View_G_Interpret_Ai_Original_Option)
        }
        container?.visibility = View.VISIBLE
        showLanguageText()
    }

    /**
     * Unlike showOriginalOption, this leaves the text content untouched, so whatever text was last
     * set stays shown next to the icon.
     */
    fun showAiIcon() {
        ensureInflated()
        icon?.visibility = View.VISIBLE
        languageLabel?.visibility = View.GONE
        container?.visibility = View.VISIBLE
        showLanguageText()
    }

}
