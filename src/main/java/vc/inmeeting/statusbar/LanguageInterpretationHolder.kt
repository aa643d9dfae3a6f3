/*
 * Lazily inflates the interpretation area of the status bar from a ViewStub under rootView and
 * switches between two looks: icon plus text, or language label plus text. showOriginalOption and
 * showLabel inflate on first use, then choose which of icon and label is visible and show the
 * container and text. Hide, theme and getter calls only reach views that are already inflated.
 * release hides the area and clears all view references, so a later show looks them up again.
 * Apart from the fixed original-option string, label and text content is not set here and is
 * reachable only through the getters.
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
import com.ss.android.vc.meeting.module.interpretation.widget.LanguageLabel

/**
 * 会议顶部"语言翻译图标"区域
 */
class LanguageInterpretationHolder(
    private var rootView: View?,
    private val fromResidentHolder: Boolean
) {
    /**
     * Null until ensureInflated runs. It acts as the inflated flag, and the other views are looked
     * up only together with it.
     */
    private var container: View? = null
    private var icon: AppCompatImageView? = null
    private var languageLabel: LanguageLabel? = null
    private var languageText: LineHeightTextView? = null

    /**
     * The body runs once per inflation. The label always gets 8sp text. In the resident variant
     * the icon and label also become 16dp squares, and the text gets 14sp size, 17dp line height
     * and 4dp left padding.
     */
    private fun ensureInflated() {
        if (container == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById<ViewStub>(R.id.language_interpretation_area_stub))
            container = rootView?.findViewById(R.id.language_interpretation)
            icon = rootView?.findViewById(R.id.interpretation_icon)
            languageLabel = rootView?.findViewById(R.id.txt_label)
            languageLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            languageText = rootView?.findViewById(R.id.txt_language)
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

    /**
     * Only the container is hidden. The children keep their last visibility until the next show
     * call rewrites it.
     */
    fun hideContainer() {
        container?.visibility = View.GONE
    }

    fun hideLanguageText() {
        languageText?.visibility = View.GONE
    }

    /**
     * Acts only on inflated views, so a call before the first show does nothing.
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
     * The icon replaces the label, and the text is overwritten with the fixed original-option
     * string.
     */
    fun showOriginalOption() {
        ensureInflated()
        icon?.visibility = View.VISIBLE
        languageLabel?.visibility = View.GONE
        languageText?.text =
            VcCommonUtils.getString14(R.string.View_G_Interpret_Ai_Original_Option)
        container?.visibility = View.VISIBLE
        showLanguageText()
    }

    /**
     * Swaps the icon for the language label while keeping whatever text was last set.
     */
    fun showLabel() {
        ensureInflated()
        icon?.visibility = View.GONE
        languageLabel?.visibility = View.VISIBLE
        container?.visibility = View.VISIBLE
        showLanguageText()
    }

}
