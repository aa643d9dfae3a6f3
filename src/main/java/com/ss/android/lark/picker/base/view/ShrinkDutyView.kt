package com.ss.android.lark.picker.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A person's department (section) and duty on one line, with a divider between them.
 */
open class ShrinkDutyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val sectionView = TextView(context).apply { maxLines = 1 }
    val dividerView = TextView(context).apply { text = " | " }
    val dutyView = TextView(context).apply { maxLines = 1 }

    init {
        orientation = HORIZONTAL
        addView(sectionView)
        addView(dividerView)
        addView(dutyView)
    }

    fun setSection(text: String?) {
        sectionView.text = text
    }

    fun setDuty(text: String?) {
        dutyView.text = text
    }

    fun setSectionVisibility(visibility: Int) {
        sectionView.visibility = visibility
    }

    fun setDutyVisibility(visibility: Int) {
        dutyView.visibility = visibility
    }

    fun setDividerVisibility(visibility: Int) {
        dividerView.visibility = visibility
    }

    fun setTextColor(color: Int) {
        for (view in listOf(sectionView, dividerView, dutyView)) view.setTextColor(color)
    }

    fun setSectionTextColor(color: Int) {
        sectionView.setTextColor(color)
    }

    /** The text size of all three, in scaled pixels. */
    fun setTextSize(size: Int) {
        for (view in listOf<TextView>(sectionView, dividerView, dutyView)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        }
    }
}
