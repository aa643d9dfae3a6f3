/*
 * Builds a two-state background for a primary control from a pressed entry and a default entry.
 * Both entries come from the same rectangle factory call, with identical arguments except the
 * color resource, so pressing changes only the fill color.
 */
package ui.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import drawable.builders.GradientDrawableBuilder
import drawable.builders.StateListDrawableBuilder
import com.ss.android.lark.miriza.minutes.ui.R

object PrimaryStateDrawables {
    /**
     * Pressed is registered before default, which is the usual order for a state list whose
     * default entry matches any state.
     */
    fun getPrimaryStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context,
                    R.color.primary_fill_pressed,
                    null,
                    100
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context,
                    R.color.primary_fill_default,
                    null,
                    100
                )
            )
            .getStateDrawable()
}
