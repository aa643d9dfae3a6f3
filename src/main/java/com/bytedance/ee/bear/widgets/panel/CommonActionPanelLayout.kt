/*
 * A bottom panel whose first two children are a fixed 52 dp action bar, wrapped in a shadow
 * layout, and a divider. Everything added after them stacks below in the vertical layout. The
 * three bar views (left icon or cancel text, centred title, action text) are built once. Setters
 * change their text, colour and visibility. All taps go to a single optional ActionListener, whose
 * default methods fall through from the specific click callback to onConfirm or onCancel.
 */
package com.bytedance.ee.bear.widgets.panel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norriren.component.universe_design.shadow.UDShadowLayout

/**
 * A bottom panel with an action bar on top: a cancel button (or a left icon) on the left, the
 * title in the middle and a done button on the right; what is added to it shows below the bar.
 */
open class CommonActionPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told of the bar's buttons. Each click names its button; by default they all come to [onConfirm] and [onCancel]. */
    interface ActionListener {
        /**
         * Each default method calls the next more general one. A right tap runs onRightClick, then
         * onConfirmClick, then onConfirm, so overriding any level catches it and stops the
         * fall-through.
         */
        fun onConfirm() {}

        fun onCancel() {}

        fun onConfirmClick() = onConfirm()

        fun onCancelClick() = onCancel()

        fun onRightClick() = onConfirmClick()

        fun onLeftClick() = onCancelClick()
    }

    /**
     * Converts dp to whole pixels, dropping the fraction: at density 2.5, 16 dp becomes 40 px.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * Hidden until setLeftIconVisible(true). It sits in the same start slot as the cancel text.
     */
    private val leftIcon = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
    }
    /**
     * Hidden until setCancelButton gives it text and a colour.
     */
    private val cancelButton = TextView(context).apply { visibility = View.GONE }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(Color.BLACK)
    }
    /**
     * Hidden until setActionButton, setDoneButton or updateActionButton with a colour shows it.
     */
    private val actionButton = TextView(context).apply { visibility = View.GONE }
    private val divider = View(context).apply { setBackgroundColor(Color.LTGRAY) }

    /** The action bar. */
    val topBar: FrameLayout = FrameLayout(context)

    /** Holds the action bar and casts its shadow. */
    val shadowLayout: UDShadowLayout = UDShadowLayout(context)

    /**
     * While this is null, taps on the bar's buttons do nothing.
     */
    private var listener: ActionListener? = null

    /**
     * All four bar views share one FrameLayout and are placed only by gravity, so a long title can
     * overlap the side buttons.
     */
    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val pad = dp(16)
        topBar.setPadding(pad, 0, pad, 0)
        topBar.addView(leftIcon, FrameLayout.LayoutParams(dp(24), dp(24), Gravity.START or Gravity.CENTER_VERTICAL))
        topBar.addView(cancelButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        topBar.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        topBar.addView(actionButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // The bar fills the shadow layout, and the shadow layout is also 52 dp high, so both are
        // the same height.
        shadowLayout.addView(topBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)))
        // Indexes -1 append these children, so the bar and the divider stay at the top and later
        // children land below them.
        super.addView(shadowLayout, -1, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)))
        // The divider is 1 pixel high, not 1 dp, so it stays a hairline on every density.
        super.addView(divider, -1, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        // The icon and the cancel text both report a left click.
        leftIcon.setOnClickListener { listener?.onLeftClick() }
        cancelButton.setOnClickListener { listener?.onLeftClick() }
        actionButton.setOnClickListener { listener?.onRightClick() }
    }

    fun setOnActionListener(listener: ActionListener?) {
        this.listener = listener
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitleVisible(visible: Boolean) {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the text button and hides the left icon, because they take the same place. The colour
     * is a resource id resolved through the context.
     */
    fun setCancelButton(text: CharSequence?, @ColorRes colorRes: Int) {
        cancelButton.text = text
        cancelButton.setTextColor(ContextCompat.getColor(context, colorRes))
        cancelButton.visibility = View.VISIBLE
        leftIcon.visibility = View.GONE
    }

    /** The text button on the left of the bar: the cancel button. */
    fun setLeftTextButton(text: CharSequence?, @ColorRes colorRes: Int) = setCancelButton(text, colorRes)

    /**
     * Another name for setActionButton, so the done and action buttons are the same view.
     */
    fun setDoneButton(text: CharSequence?, @ColorRes colorRes: Int) = setActionButton(text, colorRes)

    fun setActionButton(text: CharSequence?, @ColorRes colorRes: Int) {
        actionButton.text = text
        actionButton.setTextColor(ContextCompat.getColor(context, colorRes))
        actionButton.visibility = View.VISIBLE
    }

    /** A null colour keeps the button's colour. */
    fun updateActionButton(text: CharSequence?, @ColorRes colorRes: Int?) {
        // With a null colour only the text changes and the visibility is left alone, so a button
        // that was never shown stays hidden.
        if (colorRes != null) setActionButton(text, colorRes) else actionButton.text = text
    }

    fun setLeftIconVisible(visible: Boolean) {
        leftIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes a colour resource, not a colour value, and applies it to the whole panel.
     */
    fun setPanelBackgroundColor(@ColorRes colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
