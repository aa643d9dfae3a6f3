package com.norriren.component.universe_design.notice

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

/**
 * A notice bar: an icon, the notice's text and a text button beside it (or below it when the text
 * leaves no room, with [TextButtonPosition.AUTO]). Its style gives the background.
 */
class UDNotice @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class TextButtonPosition { AUTO, RIGHT, BOTTOM }

    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val buttonView = TextView(context).apply { visibility = View.GONE }
    private val line = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private var iconColorful = false
    private var position = TextButtonPosition.AUTO

    init {
        orientation = VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        line.addView(iconView)
        line.addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = pad / 2 })
        addView(line)
        placeButton()
    }

    /** Takes the background of [style]. */
    fun applyStyle(@StyleRes style: Int) {
        val values = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.background))
        try {
            values.getDrawable(0)?.let { background = it }
        } finally {
            values.recycle()
        }
    }

    /** Whether the icon keeps its own colours (not tinted with the text). */
    fun setIconColorful(colorful: Boolean) {
        iconColorful = colorful
        if (colorful) iconView.imageTintList = null else iconView.imageTintList = textView.textColors
    }

    fun setIcon(@DrawableRes icon: Int) {
        iconView.setImageResource(icon)
        setIconColorful(iconColorful)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setTextButton(text: CharSequence?) {
        buttonView.text = text
        buttonView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTextButtonPosition(position: TextButtonPosition) {
        this.position = position
        placeButton()
    }

    fun setTextButtonListener(listener: (View) -> Unit) {
        buttonView.setOnClickListener { listener(it) }
    }

    private fun placeButton() {
        (buttonView.parent as? LinearLayout)?.removeView(buttonView)
        if (position == TextButtonPosition.BOTTOM) addView(buttonView) else line.addView(buttonView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (position != TextButtonPosition.AUTO || buttonView.visibility != View.VISIBLE) return
        val onLine = buttonView.parent === line
        val cramped = if (onLine) textView.lineCount > 2 else linesBesideButton() > 2
        if (onLine == cramped) {
            line.removeView(buttonView)
            removeView(buttonView)
            if (cramped) addView(buttonView) else line.addView(buttonView)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else if (!onLine) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun linesBesideButton(): Int {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        buttonView.measure(unspecified, unspecified)
        val width = (textView.measuredWidth - buttonView.measuredWidth).coerceAtLeast(0)
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), unspecified)
        return textView.lineCount
    }
}
