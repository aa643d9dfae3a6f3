/*
 * Builds background drawables, one function per look, each resolving color and dimension resources
 * through the Context it is given. Most go through GradientDrawableBuilder, either its FACTORY
 * shortcuts (filled, rounded, simple) or its fluent chain, and the press-reactive ones wrap two
 * such shapes in a StateListDrawableBuilder. The object keeps no fields; each function builds its
 * drawable when called. Several functions share dimenToPx on the dialog corner-radius dimension,
 * so their corners match.
 */
package ui.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.norriren.framework.utils.UIUtils
import drawable.builders.GradientDrawableBuilder
import drawable.builders.StateListDrawableBuilder
import kotlin.math.roundToInt

object DrawableFactory {

    /**
     * getDimension returns the dimension in pixels; dividing by the screen density and rounding
     * gives density-independent units. For example, 16dp on a density-3 screen reads as 48f, and
     * 48 / 3 rounds to 16. The result feeds radius arguments that elsewhere take plain integers
     * such as 8 or 24.
     */
    private fun dimenToPx(context: Context, dimenId: Int): Int =
        (context.resources.getDimension(dimenId) / context.resources.displayMetrics.density).roundToInt()

    /**
     * Horizontal fade from flow_ud_bg_base_1 on the left to transparent on the right.
     */
    fun gradientBaseToTransparent(context: Context): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_1),
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.transparent)
            )
        )

    /**
     * Same color pair as gradientBaseToTransparent in swapped order, so the fade runs the other
     * way.
     */
    fun gradientTransparentToBase(context: Context): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.transparent),
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_1)
            )
        )

    /**
     * Filled base_1 shape with radius 24 and a width-1 stroke in neutral_transparent_1, set
     * through filled's named strokeColorId and strokeWidth arguments.
     */
    fun strokedBaseDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.filled(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_1,
            radius = 24,
            strokeColorId = com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_transparent_1,
            strokeWidth = 1
        )

    /**
     * Filled base_2 shape with radius 8, then a stroke added afterwards with setStroke, with width
     * from UIUtils.dp2px(0.5f) and color line_border_card.
     */
    fun cardDrawable(context: Context): Drawable {
        val drawable: Drawable = GradientDrawableBuilder.FACTORY.filled(
            context = context,
            colorId = com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_2,
            radius = 8
        )
        // filled is typed to return Drawable, so the stroke is applied only when the result is a
        // GradientDrawable; any other type comes back without a stroke. setStroke changes the
        // drawable in place, so returning the original reference keeps the stroke.
        val g: GradientDrawable? = if (drawable is GradientDrawable) drawable else null
        g?.setStroke(
            UIUtils.dp2px(context, 0.5f),
            UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.line_border_card)
        )
        return drawable
    }

    /**
     * Unlike the FACTORY calls, which take plain integer radii, the fluent builder here gets a
     * corner radius already converted by UIUtils.dp2px.
     */
    fun roundedTransparentDrawable(context: Context): Drawable =
        GradientDrawableBuilder()
            .color(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_transparent_1)
            .cornerRadius(UIUtils.dp2px(context, 6f))
            .build()

    /**
     * Oval with equal width and height from dp2px(3f), giving a small flow_ud_neutral_50 circle
     * with a fixed intrinsic size.
     */
    fun neutralRoundedDrawable(context: Context): Drawable =
        GradientDrawableBuilder()
            .shape(GradientDrawable.OVAL)
            .color(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_50)
            .size(UIUtils.dp2px(context, 3f), UIUtils.dp2px(context, 3f))
            .build()

    /**
     * simple gets a color id, 0.6f and 40 as positional arguments; translucentBgDrawable below
     * uses the same form with 0.8f and 18 and adds two more arguments.
     */
    fun actionButtonBgDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.simple(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.office_sdk_mm_color_end_window_top_action_btn_bg_doubao,
            0.6f,
            40
        )

    /**
     * The two trailing arguments, neutral_transparent_1 and 1, are the same values
     * strokedBaseDrawable passes by name as strokeColorId and strokeWidth.
     */
    fun translucentBgDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.simple(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_1,
            0.8f,
            18,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_transparent_1,
            1
        )

    /**
     * Only the color id is given; every other shape setting is left to simple's defaults.
     */
    fun primaryTransparentDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.simple(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_primary_transparent_1
        )

    /**
     * r is the dialog corner-radius dimension, in density-independent units from dimenToPx, and
     * rounded gets it for both positional radius arguments. dialogBgDrawable below differs only in
     * using flow_ud_bg_base_2.
     */
    fun dialogOverlayDrawable(context: Context): Drawable {
        val r = dimenToPx(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.dimen.office_sdk_mm_dialog_corner_radius_doubao
        )
        return GradientDrawableBuilder.FACTORY.rounded(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_3_overlay,
            r,
            r
        )
    }

    fun dialogBgDrawable(context: Context): Drawable {
        val r = dimenToPx(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.dimen.office_sdk_mm_dialog_corner_radius_doubao
        )
        return GradientDrawableBuilder.FACTORY.rounded(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_2,
            r,
            r
        )
    }

    /**
     * Radius 100, the same value the pressed-state pills below use for both of their states.
     */
    fun pillDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.filled(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_transparent_1,
            radius = 100
        )

    /**
     * rounded gets a fixed 12 for both positional radii, not the dialog dimension.
     */
    fun base3RoundedDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.rounded(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_3,
            12,
            12
        )

    /**
     * Uses filled with the dialog radius r instead of rounded, so r goes through filled's radius
     * argument.
     */
    fun base4DialogDrawable(context: Context): Drawable {
        val r = dimenToPx(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.dimen.office_sdk_mm_dialog_corner_radius_doubao
        )
        return GradientDrawableBuilder.FACTORY.filled(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_4,
            radius = r
        )
    }

    /**
     * Pressed state in flow_ud_neutral_30 over a flow_ud_bg_base_4 default, with only bottomLeft
     * and bottomRight set to the dialog radius. Every state builder here adds pressed before
     * default; a StateListDrawable uses the first entry whose states match the view's.
     */
    fun neutralStateDrawable(context: Context): Drawable {
        val r = dimenToPx(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.dimen.office_sdk_mm_dialog_corner_radius_doubao
        )
        return StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.rounded(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_30,
                    bottomLeft = r,
                    bottomRight = r
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.rounded(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_4,
                    bottomLeft = r,
                    bottomRight = r
                )
            )
            .stateDrawable
    }

    /**
     * Same neutral_30 pressed and base_4 default pair as neutralStateDrawable, but filled gets no
     * radius, so the corners come from filled's default.
     */
    fun neutralStateDrawableDefault(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_30
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_4
                )
            )
            .stateDrawable

    /**
     * The same pair again, with the dialog radius r passed through filled's radius argument
     * instead of being applied to the bottom corners only.
     */
    fun neutralStateDrawableRounded(context: Context): Drawable {
        val r = dimenToPx(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.dimen.office_sdk_mm_dialog_corner_radius_doubao
        )
        return StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_30,
                    radius = r
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_4,
                    radius = r
                )
            )
            .stateDrawable
    }

    /**
     * The same pair built with rounded and r for both positional radii, as in dialogBgDrawable.
     */
    fun neutralStateDrawableDialog(context: Context): Drawable {
        val r = dimenToPx(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.dimen.office_sdk_mm_dialog_corner_radius_doubao
        )
        return StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.rounded(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_neutral_30,
                    r,
                    r
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.rounded(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_4,
                    r,
                    r
                )
            )
            .stateDrawable
    }

    /**
     * Sets only the width, dp2px(2f), and passes null for the height, in flow_ud_primary_50 with
     * no radius.
     */
    fun primaryStrokeDrawable(context: Context): Drawable =
        GradientDrawableBuilder()
            .color(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_primary_50)
            .size(UIUtils.dp2px(context, 2f), null)
            .build()

    /**
     * flow_ud_bg_base_4_overlay filled with a fixed radius of 14.
     */
    fun base4OverlayDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.filled(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_4_overlay,
            radius = 14
        )

    /**
     * Same construction as cardDrawable, with bg_float as the fill and a stroke width from
     * dp2px(1f) instead of 0.5f; the same GradientDrawable check decides whether the stroke is
     * applied.
     */
    fun floatCardDrawable(context: Context): Drawable {
        val drawable: Drawable = GradientDrawableBuilder.FACTORY.filled(
            context = context,
            colorId = com.ss.android.lark.miriza.minutes.ui.doubao.R.color.bg_float,
            radius = 8
        )
        val g: GradientDrawable? = if (drawable is GradientDrawable) drawable else null
        g?.setStroke(
            UIUtils.dp2px(context, 1f),
            UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.line_border_card)
        )
        return drawable
    }

    /**
     * Horizontal gradient from bg_float on the left to ud_N00_00 on the right;
     * floatGradientReversedDrawable swaps the two colors.
     */
    fun floatGradientDrawable(context: Context): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.bg_float),
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.ud_N00_00)
            )
        )

    fun floatGradientReversedDrawable(context: Context): Drawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.ud_N00_00),
                UIUtils.getColor(context, com.ss.android.lark.miriza.minutes.ui.doubao.R.color.bg_float)
            )
        )

    /**
     * Same color as dialogOverlayDrawable, but the dialog radius r goes through filled's radius
     * argument instead of rounded's two positional radii.
     */
    fun overlayCornerDrawable(context: Context): Drawable {
        val r = dimenToPx(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.dimen.office_sdk_mm_dialog_corner_radius_doubao
        )
        return GradientDrawableBuilder.FACTORY.filled(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_3_overlay,
            radius = r
        )
    }

    /**
     * Radius 100 is kept in a local so both states share it; a press shows flow_ud_bg_press, and
     * otherwise flow_ud_bg_base_5 shows.
     */
    fun pressedStateDrawable(context: Context): Drawable {
        val r = 100
        return StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_press,
                    radius = r
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_5,
                    radius = r
                )
            )
            .stateDrawable
    }

    /**
     * Same press color and radius as pressedStateDrawable, but the default state uses the platform
     * android.R.color.transparent, not the module's own transparent color used by the gradients
     * above. As a result, only a press shows a fill.
     */
    fun pressedTransparentStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_press,
                    radius = 100
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    android.R.color.transparent,
                    radius = 100
                )
            )
            .stateDrawable

    /**
     * Press color over a flow_ud_bg_base_2_overlay default, both at radius 100;
     * pillOverlayDrawable at the end is this default without the pressed entry.
     */
    fun pressedOverlayStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_press,
                    radius = 100
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_2_overlay,
                    radius = 100
                )
            )
            .stateDrawable

    /**
     * Like pressedTransparentStateDrawable, but with radius 8 on both states.
     */
    fun pressedSmallStateDrawable(context: Context): Drawable =
        StateListDrawableBuilder()
            .addPressedState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_press,
                    radius = 8
                )
            )
            .addDefaultState(
                GradientDrawableBuilder.FACTORY.filled(
                    context,
                    android.R.color.transparent,
                    radius = 8
                )
            )
            .stateDrawable

    /**
     * Two layers share the same dp2px(4f) corner radius so their corners line up: an opaque white
     * base and, over it, a translucent top-left to bottom-right gradient. LayerDrawable draws its
     * array in order, so the first entry sits underneath. The white then shows through the
     * gradient's low alpha instead of whatever lies behind the view.
     */
    fun layeredGradientDrawable(context: Context): Drawable {
        val radius = UIUtils.dp2px(context, 4f)
        val whiteDrawable = GradientDrawableBuilder()
            .solidColor(0xFFFFFFFF.toInt())
            .cornerRadius(radius)
            .build()

        val gradientDrawable = GradientDrawableBuilder()
            .colors(intArrayOf(
                Color.parseColor("#26B791FA"), // about 15% alpha
                Color.parseColor("#265B65F5")
            ))
            .orientation(GradientDrawable.Orientation.TL_BR)
            .cornerRadius(radius)
            .build()

        return LayerDrawable(arrayOf(whiteDrawable, gradientDrawable))
    }


    /**
     * Non-interactive pill with the same color and radius as the default state of
     * pressedOverlayStateDrawable.
     */
    fun pillOverlayDrawable(context: Context): Drawable =
        GradientDrawableBuilder.FACTORY.filled(
            context,
            com.ss.android.lark.miriza.minutes.ui.doubao.R.color.flow_ud_bg_base_2_overlay,
            radius = 100
        )
}
