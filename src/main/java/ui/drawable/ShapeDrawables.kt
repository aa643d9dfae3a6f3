/*
 * Supplies ready-made view backgrounds: plain and bordered shapes, pressed/default state lists,
 * left-to-right fades and one layered card. Most methods pass a color resource and shape arguments
 * to GradientDrawableBuilder, either through its FACTORY helpers or its fluent chain. The state
 * lists wrap two such shapes through StateListDrawableBuilder. The object keeps no fields, so each
 * call rebuilds its drawable from the given context. Several methods share one dialog
 * corner-radius dimension, which they read through getDimenDp so the builders get a rounded dp
 * count rather than raw pixels.
 */
package ui.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import drawable.builders.GradientDrawableBuilder
import drawable.builders.StateListDrawableBuilder
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.miriza.minutes.ui.feishu.R
import kotlin.math.roundToInt

object ShapeDrawables {
    /**
     * Turns a dimension resource into whole dp. getDimension yields pixels, dividing by density
     * undoes the screen scaling, and roundToInt rounds to the nearest integer with halves going
     * up. For example, 15px at density 2.0 gives 7.5 and then 8, and a 0dp dimension gives 0.
     */
    private fun getDimenDp(context: Context, resId: Int): Int {
        return (context.resources.getDimension(resId) / context.resources.displayMetrics.density).roundToInt()
    }

    /**
     * Makes a rectangle on the floating background, then adds a thin card border. Because of the
     * as? cast, the border is silently skipped rather than throwing if the factory returns
     * something other than a GradientDrawable.
     */
    fun getFloatCardDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.rectangle(context, R.color.bg_float, null, 100).also {
            // Add 0.5dp border
            (it as? GradientDrawable)?.setStroke(
                UIUtils.dp2px(context, 0.5f),
                UIUtils.getColor(context, R.color.line_border_card)
            )
        }

    /**
     * Uses the same fill and border as getFloatCardDrawable; only the fourth factory argument
     * differs, 8 here against 100 there.
     */
    fun getCardDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.rectangle(context, R.color.bg_float, null, 8).also {
            (it as? GradientDrawable)?.setStroke(
                UIUtils.dp2px(context, 0.5f),
                UIUtils.getColor(context, R.color.line_border_card)
            )
        }


    /**
     * Uses the fluent builder instead of FACTORY, so the radius is passed already converted by
     * UIUtils.dp2px.
     */
    fun getSelectedDrawable(context: Context): Drawable = GradientDrawableBuilder()
        .color(context, R.color.fill_selected).cornerRadius(UIUtils.dp2px(context, 6f)).build()

    /**
     * Makes an oval whose width and height are both 3dp through dp2px, so it draws as a small
     * circle.
     */
    fun getIconRoundDrawable(context: Context): Drawable =
        GradientDrawableBuilder().shape(GradientDrawable.OVAL).color(context, R.color.icon_n3)
            .size(UIUtils.dp2px(context, 3f), UIUtils.dp2px(context, 3f)).build()

    /**
     * Uses the four-argument simple overload with an extra float and int, while getPrimaryDrawable
     * below uses the two-argument form.
     */
    fun getTopActionButtonDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.simple(
            context,
            R.color.office_sdk_mm_color_end_window_top_action_btn_bg_feishu,
            0.6f,
            40
        )

    fun getPrimaryDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.simple(context, R.color.primary_pri_50)

    /**
     * Converts the dimension once and passes it as both of the last two cornered arguments.
     */
    fun getDialogBackground(context: Context): Drawable = getDimenDp(
        context,
        R.dimen.office_sdk_mm_dialog_corner_radius_feishu
    ).let {
        GradientDrawableBuilder.FACTORY.cornered(context, R.color.bg_float_base, it, it)
    }

    /**
     * Builds the same shape as getDialogBackground, on the body background color.
     */
    fun getBodyDialogDrawable(context: Context): Drawable {
        val radius = getDimenDp(context, R.dimen.office_sdk_mm_dialog_corner_radius_feishu)
        return GradientDrawableBuilder.FACTORY.cornered(context, R.color.bg_body, radius, radius)
    }


    /**
     * Uses the same color as getDialogBackground but goes through rectangle, which takes the
     * converted dimension as its fourth argument after a null.
     */
    fun getFloatBaseDrawable(context: Context): Drawable =
        getDimenDp(context, R.dimen.office_sdk_mm_dialog_corner_radius_feishu).let {
            GradientDrawableBuilder.FACTORY.rectangle(context, R.color.bg_float_base, null, it)
        }

    /**
     * Ignores context, since a transparent ColorDrawable needs no resources.
     */
    fun getTransparentDrawable(context: Context): Drawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * Matches getFloatBaseDrawable but uses bg_float.
     */
    fun getFloatDrawable(context: Context): Drawable =
        getDimenDp(context, R.dimen.office_sdk_mm_dialog_corner_radius_feishu).let {
            GradientDrawableBuilder.FACTORY.rectangle(context, R.color.bg_float, null, it)
        }

    /**
     * Uses the six-argument cornered overload, where the two nulls come first and the converted
     * dimension fills the last two slots, unlike the four-argument calls above. The pressed and
     * default entries differ only in color.
     */
    fun getPressedStateDrawable(context: Context): Drawable =
        getDimenDp(context, R.dimen.office_sdk_mm_dialog_corner_radius_feishu).let { cornerRadius ->
            StateListDrawableBuilder()
                .addPressedState(
                    GradientDrawableBuilder.FACTORY.cornered(
                        context,
                        R.color.fill_pressed,
                        null,
                        null,
                        cornerRadius,
                        cornerRadius
                    )
                )
                .addDefaultState(
                    GradientDrawableBuilder.FACTORY.cornered(
                        context,
                        R.color.bg_float,
                        null,
                        null,
                        cornerRadius,
                        cornerRadius
                    )
                )
                .getStateDrawable()
        }

    /**
     * Gives neither rectangle any shape arguments, so both states rely on whatever the factory's
     * two-argument overload supplies.
     */
    fun getStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(GradientDrawableBuilder.FACTORY.rectangle(context, R.color.fill_pressed))
            .addDefaultState(GradientDrawableBuilder.FACTORY.rectangle(context, R.color.bg_float))
            .getStateDrawable()

    /**
     * Uses the same colors as getStateDrawable and passes the converted dialog dimension as the
     * fourth rectangle argument for both states, so the two states match in shape.
     */
    fun getRoundedStateDrawable(context: Context): Drawable =
        getDimenDp(context, R.dimen.office_sdk_mm_dialog_corner_radius_feishu).let { cornerRadius ->
            StateListDrawableBuilder()
                .addPressedState(
                    GradientDrawableBuilder.FACTORY.rectangle(
                        context,
                        R.color.fill_pressed,
                        null,
                        cornerRadius
                    )
                )
                .addDefaultState(
                    GradientDrawableBuilder.FACTORY.rectangle(
                        context,
                        R.color.bg_float,
                        null,
                        cornerRadius
                    )
                )
                .getStateDrawable()
        }

    /**
     * Uses the same colors again but builds each state with the four-argument cornered overload,
     * matching getDialogBackground's shape rather than getRoundedStateDrawable's.
     */
    fun getRoundedBodyStateDrawable(context: Context): Drawable =
        getDimenDp(context, R.dimen.office_sdk_mm_dialog_corner_radius_feishu).let { cornerRadius ->
            StateListDrawableBuilder()
                .addPressedState(
                    GradientDrawableBuilder.FACTORY.cornered(
                        context,
                        R.color.fill_pressed,
                        cornerRadius,
                        cornerRadius
                    )
                )
                .addDefaultState(
                    GradientDrawableBuilder.FACTORY.cornered(
                        context,
                        R.color.bg_float,
                        cornerRadius,
                        cornerRadius
                    )
                )
                .getStateDrawable()
        }


    /**
     * Sets the width to 2dp via dp2px and passes the height as null, leaving the height to however
     * the builder handles null.
     */
    fun getTitleDrawable(context: Context): Drawable =
        GradientDrawableBuilder().color(context, R.color.text_title)
            .size(UIUtils.dp2px(context, 2f), null).build()

    /**
     * Uses the same fill and fourth argument as getCardDrawable, without the border.
     */
    fun getFloatCornerDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.rectangle(context, R.color.bg_float, null, 8)

    /**
     * Fades left to right from bg_float into ud_N00_00, and getReversedGradientDrawable swaps the
     * two colors. The colors are resolved through UIUtils.getColor on each call, so they follow
     * the given context.
     */
    fun getFloatGradientDrawable(context: Context): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                UIUtils.getColor(context, R.color.bg_float),
                UIUtils.getColor(context, R.color.ud_N00_00)
            )
        )

    fun getReversedGradientDrawable(context: Context): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                UIUtils.getColor(context, R.color.ud_N00_00),
                UIUtils.getColor(context, R.color.bg_float)
            )
        )

    /**
     * Makes a plain rectangle for a disabled input, with 6 as the fourth factory argument.
     */
    fun getInputDisabledDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.rectangle(
            context,
            R.color.udtoken_input_bg_disabled,
            null,
            6
        )

    /**
     * Shares its pressed entry with the next two state lists; only the default color differs. The
     * default is bg_body_overlay here, the platform transparent color next, then ud_N900_05.
     */
    fun getOverlayStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context,
                    R.color.fill_pressed,
                    null,
                    100
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context,
                    R.color.bg_body_overlay,
                    null,
                    100
                )
            )
            .getStateDrawable()

    /**
     * Uses android.R.color.transparent from the platform, not the app's R.color.transparent that
     * the fade drawables below use.
     */
    fun getTransparentStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context,
                    R.color.fill_pressed,
                    null,
                    100
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context, android.R.color.transparent, null, 100
                )
            )
            .getStateDrawable()

    fun getDarkStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context, R.color.fill_pressed, null, 100
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.rectangle(
                    context, R.color.ud_N900_05, null, 100
                )
            )
            .getStateDrawable()

    /**
     * Keeps the transparent default of getTransparentStateDrawable, but both states take the
     * converted dialog dimension instead of 100.
     */
    fun getRoundedTransparentStateDrawable(context: Context): Drawable =
        getDimenDp(context, R.dimen.office_sdk_mm_dialog_corner_radius_feishu).let { cornerRadius ->
            StateListDrawableBuilder()
                .addPressedState(
                    GradientDrawableBuilder.FACTORY.rectangle(
                        context,
                        R.color.fill_pressed,
                        null,
                        cornerRadius
                    )
                )
                .addDefaultState(
                    GradientDrawableBuilder.FACTORY.rectangle(
                        context, android.R.color.transparent, null, cornerRadius
                    )
                )
                .getStateDrawable()
        }

    // White rounded base with a translucent purple-to-blue gradient layered on top
    fun getLayerDrawable(context: Context): Drawable {
        // Shares one radius between both layers so the gradient stays inside the base's corners.
        val cornerRadius = UIUtils.dp2px(context, 4f)
        val shapeBase = GradientDrawableBuilder()
            .solidColor(Color.WHITE)
            .cornerRadius(cornerRadius)
            .build()
        val shapeGradient = GradientDrawableBuilder()
            .colors(
                intArrayOf(
                    Color.parseColor("#26B791FA"),
                    Color.parseColor("#265B65F5")
                )
            )
            .orientation(GradientDrawable.Orientation.TL_BR)
            .cornerRadius(cornerRadius)
            .build()
        // LayerDrawable draws its array in order, so the opaque white base is painted first and
        // the gradient over it. Swapping the two would hide the gradient.
        return LayerDrawable(arrayOf(shapeBase, shapeGradient))
    }

    /**
     * Makes a single rectangle on flow_ud_bg_base_2_overlay, with no pressed variant.
     */
    fun getOverlayDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.rectangle(
            context,
            R.color.flow_ud_bg_base_2_overlay,
            null,
            100
        )

    /**
     * Fades from bg_body on the left to transparent on the right, and getFadeInDrawable is its
     * mirror.
     */
    fun getBodyFadeDrawable(context: Context): Drawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            UIUtils.getColor(context, R.color.bg_body),
            UIUtils.getColor(context, R.color.transparent)
        )
    )

    /**
     * Starts transparent and reaches bg_body at the right edge.
     */
    fun getFadeInDrawable(context: Context): Drawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            UIUtils.getColor(context, R.color.transparent),
            UIUtils.getColor(context, R.color.bg_body)
        )
    )
}
