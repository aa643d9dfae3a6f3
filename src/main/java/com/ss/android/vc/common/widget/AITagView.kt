/*
 * A small centred text tag whose label follows the quota type it is given; setType keeps the
 * stored type and the shown string in step.
 */
package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.vc.R

/** The AI quota's tag beside an AI entry: whether this user's AI use is limited or not. */
class AITagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    enum class Type(val textRes: Int) {
        Limit(R.string.View_G_AiQuota_Limited_Tag),
        Unlimit(R.string.View_G_AiQuota_Unlimited_Tag),
    }

    var type: Type? = null
        private set

    init {
        gravity = Gravity.CENTER
        textSize = 10f
    }

    /**
     * Text comes from the type's string resource, so calling this again with the other type swaps
     * the label.
     */
    fun setType(type: Type) {
        this.type = type
        setText(type.textRes)
    }
}
