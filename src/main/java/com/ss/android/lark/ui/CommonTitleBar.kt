/*
 * Builds a title bar in code as a FrameLayout with three children: a left group (image, then text)
 * pinned to the start, the title centered on the whole bar, and a right group pinned to the end
 * that addAction fills. Because the title is centered on the bar and not between the groups, it
 * stays in place as the sides grow. Sizes are in dp scaled by the screen density: 12 dp of padding
 * on each side, 8 dp around each action and a 48 dp minimum height. For example, at density 3 the
 * side padding is 36 px.
 */
package com.ss.android.lark.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The title bar at the top of a screen: a back image or text on the left, the title in the
 * middle, and the actions (text) on the right.
 */
open class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IActionTitlebar {
    private val density = resources.displayMetrics.density
    private val leftLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    /**
     * Visible from the start but empty until an image is set.
     */
    private val leftImage = ImageView(context)
    private val leftText = TextView(context).apply { visibility = GONE }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        maxLines = 1
        gravity = Gravity.CENTER
    }
    private val rightLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** The text view of the first text action, once one is added. */
    var rightText: TextView? = null
        private set

    /**
     * A null value shows as empty text, and the getter then returns empty text, not null.
     */
    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        val padding = (12 * density).toInt()
        leftLayout.setPadding(padding, 0, padding, 0)
        leftLayout.addView(leftImage)
        leftLayout.addView(leftText)
        addView(leftLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        rightLayout.setPadding(padding, 0, padding, 0)
        addView(rightLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        minimumHeight = (48 * density).toInt()
    }

    fun setTitle(resId: Int) {
        titleView.setText(resId)
    }

    /** The title's style, as Typeface's styles (e.g. Typeface.BOLD). */
    fun setMainTitleTextStyle(style: Int) {
        // defaultFromStyle swaps in the default family with that style, dropping any other family
        // the title had.
        titleView.setTypeface(Typeface.defaultFromStyle(style))
    }

    fun setLeftImageResource(resId: Int) {
        leftImage.setImageResource(resId)
        // Shows the image whatever resId is, whereas setLeftImageDrawable hides it on null.
        leftImage.visibility = VISIBLE
    }

    /** The left image; null takes it away. */
    fun setLeftImageDrawable(drawable: Drawable?) {
        leftImage.setImageDrawable(drawable)
        leftImage.visibility = if (drawable == null) GONE else VISIBLE
    }

    fun setLeftText(resId: Int) {
        setLeftText(context.getString(resId))
    }

    fun setLeftText(text: CharSequence?) {
        leftText.text = text
        leftText.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setLeftClickListener(listener: View.OnClickListener?) {
        // Set on the whole left group, so the image, the text and their padding all take the
        // click.
        leftLayout.setOnClickListener(listener)
    }

    override fun addAction(action: IActionTitlebar.Action): View {
        // Any non-zero drawable id makes an image action, and that action's text is then ignored.
        val view: View = if (action.getDrawable() != 0) {
            ImageView(context).apply { setImageResource(action.getDrawable()) }
        } else {
            TextView(context).apply {
                text = action.getText()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                gravity = Gravity.CENTER_VERTICAL
                // Only the first text action is kept; later ones leave rightText as it is.
                if (rightText == null) rightText = this
            }
        }
        val padding = (8 * density).toInt()
        view.setPadding(padding, 0, padding, 0)
        view.setOnClickListener { action.performAction(it) }
        // Actions are appended in call order, so earlier ones sit further left within the right
        // group.
        rightLayout.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        // The view is returned so the caller can change or remove it.
        return view
    }
}
