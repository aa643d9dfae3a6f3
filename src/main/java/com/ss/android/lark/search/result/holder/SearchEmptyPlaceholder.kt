package com.ss.android.lark.search.result.holder

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The placeholder of a search list that found nothing: a picture over a hint. */
class SearchEmptyPlaceholder(context: Context) : LinearLayout(context) {
    private val image = ImageView(context)
    private val hint = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(image)
        hint.gravity = Gravity.CENTER
        addView(hint)
    }

    fun setEmptyHintText(text: CharSequence?) {
        hint.text = text
    }

    fun setEmptyHintImageRes(res: Int) {
        image.setImageResource(res)
    }
}
