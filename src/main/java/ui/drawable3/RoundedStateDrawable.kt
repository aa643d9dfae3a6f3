/*
 * Builds a background that switches colour by press state, with every corner rounded to 4dp. The
 * pressed state uses fill_pressed, and any other state uses bg_body.
 */
package ui.drawable3

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.ss.android.lark.create.groupchat.R
import ui.ViewUtils
import utils.ColorUtils

class RoundedStateDrawable(private val context: Context) : StateListDrawable() {

    init {
        // Eight values give one x and y radius pair per corner, all of them 4dp.
        val floatArray = FloatArray(8)
        for (i in 0..7) {
            floatArray[i] = ColorUtils.dpToPx(context, 4f)
        }

        val normal = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bg_body))
            cornerRadii = floatArray
        }
        val pressed = GradientDrawable().apply {
            setColor(ViewUtils.getColor5(context, R.color.fill_pressed))
            cornerRadii = floatArray
        }

        // A StateListDrawable uses the first state that matches, and the empty set matches every
        // state, so pressed must be added first.
        addState(intArrayOf(android.R.attr.state_pressed), pressed)
        addState(intArrayOf(), normal)
    }
}
