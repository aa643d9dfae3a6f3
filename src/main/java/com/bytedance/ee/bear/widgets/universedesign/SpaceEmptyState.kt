package com.bytedance.ee.bear.widgets.universedesign

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An empty or error state: an image, a description and a primary button, one under the other.
 * A null description or button text hides that line.
 */
class SpaceEmptyState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val image = ImageView(context)
    private val desc = TextView(context).apply { gravity = Gravity.CENTER }
    private val primaryButton = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(desc)
        addView(primaryButton)
        setDesc(null)
        setPrimaryText(null)
    }

    fun setImageRes(resId: Int) {
        image.setImageResource(resId)
    }

    fun setDesc(text: String?) {
        desc.text = text
        desc.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setPrimaryText(text: String?) {
        primaryButton.text = text
        primaryButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setPrimaryClickListener(listener: View.OnClickListener?) {
        primaryButton.setOnClickListener(listener)
    }
}
