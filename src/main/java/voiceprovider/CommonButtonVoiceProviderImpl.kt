/*
 * Builds the voice button as a horizontal LinearLayout holding an icon and a label. createView
 * hands its arguments to VoiceButton, which styles itself once, at construction, from the optional
 * config. addToContainer and hide then move the button and hide it.
 */
package voiceprovider

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ui.voicebutton.CommonButtonVoiceApi
import ui.voicebutton.CommonButtonVoiceConfig

/**
 * The program's voice button maker (listed for java.util.ServiceLoader, where the service loader
 * looks): an icon with its label, styled by the config when one is given.
 */
class CommonButtonVoiceProviderImpl : CommonButtonVoiceProvider {
    override fun createView(
        context: Context,
        config: CommonButtonVoiceConfig?,
        iconRes: Int,
        label: String?,
        duration: Long,
        template: String,
    ): CommonButtonVoiceApi = VoiceButton(context, config, iconRes, label)

    /** The button: a row of the icon and the label (the config's text when no label is given). */
    class VoiceButton(context: Context, config: CommonButtonVoiceConfig?, iconRes: Int, label: String?) :
        LinearLayout(context), CommonButtonVoiceApi {

        val labelView = TextView(context)

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(iconRes) })
            // An explicit label wins over the config's text resource; with neither, the text is
            // null.
            labelView.text = label ?: config?.textRes?.let { context.getString(it) }
            // The label is hidden when it ends up null or empty, so the icon sits alone and
            // centered.
            labelView.visibility = if (labelView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (config != null) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSizeSp)
                if (config.isTextBold) labelView.setTypeface(labelView.typeface, Typeface.BOLD)
                // A missing padding counts as 0, with the horizontal value used on both sides and
                // the vertical value on top and bottom.
                setPadding(
                    config.buttonHorizontalPadding ?: 0, config.buttonVerticalPadding ?: 0,
                    config.buttonHorizontalPadding ?: 0, config.buttonVerticalPadding ?: 0,
                )
                config.buttonHeight?.let { minimumHeight = it }
                // A background is made only if a color or a radius is set; a radius alone gives a
                // shape with no color set, and a color alone gives a radius of 0.
                if (config.backgroundColor != null || config.buttonCornerRadiusPx != null) {
                    background = GradientDrawable().apply {
                        config.backgroundColor?.let { setColor(it) }
                        cornerRadius = (config.buttonCornerRadiusPx ?: 0).toFloat()
                    }
                }
            }
            // Added after the icon, so the label follows it in the row.
            addView(labelView)
        }

        override fun addToContainer(group: ViewGroup, params: ViewGroup.LayoutParams) {
            (parent as? ViewGroup)?.removeView(this)
            // Undoes an earlier hide so the moved button shows again.
            visibility = View.VISIBLE
            group.addView(this, params)
        }

        override fun hide() {
            visibility = View.GONE
        }
    }
}
