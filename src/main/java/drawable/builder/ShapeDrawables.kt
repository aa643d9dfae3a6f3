/*
 * All shapes go through rect and states. rect builds a rectangle GradientDrawable from a fill, a
 * dp radius and an optional dp stroke, and states wraps drawables in a StateListDrawable. Sizes
 * are converted by dp from the system display density, and colours come from Palette as ARGB ints
 * or from resources resolved against the application context. Each call returns a new drawable.
 */
package drawable.builder

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import app.runtime2.AppContextHolder

/*
 * The shapes the meeting and chat views use as backgrounds, built in code: rounded rects,
 * outlines, circles and their pressed, hovered and selected states.
 */

internal object Palette {
    /**
     * ARGB values with alpha in the top byte; those above Int.MAX_VALUE need toInt to fit a signed
     * Int.
     */
    const val BODY = 0xFFFFFFFF.toInt()
    const val FLOAT = 0xFFFFFFFF.toInt()
    const val FLOAT_BASE = 0xFFF5F6F7.toInt()
    const val LINE_BORDER = 0xFFDEE0E3.toInt()
    const val PRIMARY = 0xFF3370FF.toInt()
    const val SUCCESS = 0xFF34C724.toInt()
    const val OVERLAY = 0x991F2329.toInt()
    const val PRESSED = 0x331F2329
    const val HOVER = 0x1A1F2329
    const val SELECTED = 0x263370FF
}

/**
 * Uses Resources.getSystem(), so the density is the system's and not any context's configuration,
 * e.g. 12 dp at density 3.0 gives 36 px.
 */
internal fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

internal fun rect(
    fill: Int,
    radius: Float = 0f,
    strokeWidth: Float = 0f,
    strokeColor: Int = Color.TRANSPARENT,
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(fill)
    // cornerRadius applies to every corner; callers that set cornerRadii afterwards replace it.
    cornerRadius = dp(radius)
    // The stroke is at least 1 px whenever a width is asked, e.g. 1 dp at density 0.75 truncates
    // to 0 and is raised to 1; a width of 0 draws no stroke.
    if (strokeWidth > 0f) setStroke(dp(strokeWidth).toInt().coerceAtLeast(1), strokeColor)
}

/** Pressed, hovered, selected, then the normal drawable. */
internal fun states(
    normal: Drawable,
    pressed: Drawable? = null,
    hovered: Drawable? = null,
    selected: Drawable? = null,
): StateListDrawable = StateListDrawable().apply {
    // Order matters because StateListDrawable uses the first match: a view both pressed and
    // hovered shows the pressed drawable, and the empty set added last is the fallback.
    pressed?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
    hovered?.let { addState(intArrayOf(android.R.attr.state_hovered), it) }
    selected?.let { addState(intArrayOf(android.R.attr.state_selected), it) }
    addState(intArrayOf(), normal)
}

/** A small input's background: body fill, 1dp border, 6dp corners. */
fun outlinedSmallBackground(): Drawable = rect(Palette.BODY, 6f, 1f, Palette.LINE_BORDER)

/** A primary-coloured circle. */
fun primaryCircleBackground(): Drawable = GradientDrawable().apply {
    // An oval fills the drawable's bounds, so it is a circle only when the view is square.
    shape = GradientDrawable.OVAL
    setColor(Palette.PRIMARY)
}

/** A list item: transparent, a pressed shade when pressed. */
fun gaSelector(): Drawable = states(
    normal = rect(Color.TRANSPARENT),
    pressed = rect(Palette.PRESSED),
)

/** A floating panel's background with 12dp corners, the bottom ones square. */
fun floatPartialBackground(): Drawable = rect(Palette.FLOAT).apply {
    val r = dp(12f)
    // cornerRadii holds an x,y pair per corner in the order top-left, top-right, bottom-right,
    // bottom-left, so only the top two are rounded.
    cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
}

/** A floating panel's background, 12dp corners, 1dp border. */
fun floatMediumBackground(): Drawable = rect(Palette.FLOAT, 12f, 1f, Palette.LINE_BORDER)

/** A dark overlay with 8dp corners (guide bubbles over the video). */
fun overlayBackground(): Drawable = rect(Palette.OVERLAY, 8f)

/** A transparent circle that darkens when pressed. */
fun pressedOverlayStateBackground(): Drawable = states(
    normal = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.TRANSPARENT) },
    pressed = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Palette.PRESSED) },
)

/** A button that shades when hovered or pressed and stays transparent otherwise. */
fun createHoverSelectStateList(): Drawable = states(
    normal = rect(Color.TRANSPARENT, 8f),
    pressed = rect(Palette.PRESSED, 8f),
    hovered = rect(Palette.HOVER, 8f),
)

/** A button that shows as selected (primary tint), shading when hovered or pressed. */
fun createSelectedHoverStateList(): Drawable = states(
    normal = rect(Palette.SELECTED, 8f),
    pressed = rect(Palette.PRESSED, 8f),
    hovered = rect(Palette.HOVER, 8f),
)

/** A dialog body with 12dp top corners. */
fun TopRoundedBodyBox(): Drawable = rect(Palette.BODY).apply {
    val r = dp(12f)
    cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
}

/**
 * A rect of [radius] dp filled with the colour [fillColorRes] at [alpha] (0..1) and outlined
 * [strokeWidth] dp wide in [strokeColorRes].
 */
fun strokedRectAlpha(
    radius: Int,
    strokeWidth: Float,
    strokeColorRes: Int,
    fillColorRes: Int,
    alpha: Float,
): GradientDrawable {
    // Colour resources are resolved at call time against the application context.
    val context = AppContextHolder.application
    val fill = ContextCompat.getColor(context, fillColorRes)
    // Scales the resource colour's own alpha, e.g. an opaque fill (255) at 0.5 gives 127 because
    // toInt truncates; coerceIn keeps an alpha factor above 1 or below 0 within 0..255.
    val fillAlpha = (Color.alpha(fill) * alpha).toInt().coerceIn(0, 255)
    return rect(
        fill = (fill and 0x00FFFFFF) or (fillAlpha shl 24),
        radius = radius.toFloat(),
        strokeWidth = strokeWidth,
        strokeColor = ContextCompat.getColor(context, strokeColorRes),
    )
}


/** A body (N00) rect with 4dp corners: the translation popup's text card. */
fun n00Shape4Alt(): Drawable = rect(Palette.BODY, 4f)

/** A light grey (N100) rect with 4dp corners: the translation popup's language bar. */
fun n100Shape4(): Drawable = rect(Palette.FLOAT_BASE, 4f)

/** The floating panels' base fill, with 10dp corners. */
fun floatBaseBackground(): Drawable = rect(Palette.FLOAT_BASE, 10f)

/** A floating panel's header: float fill, 10dp corners at the top only. */
fun floatTopCorners10(): Drawable = GradientDrawable().apply {
    // Built directly rather than through rect, but with the same rectangle shape and float fill.
    shape = GradientDrawable.RECTANGLE
    setColor(Palette.FLOAT)
    val r = dp(10f)
    cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
}

/** An icon button's background: clear, darkened while pressed or hovered. */
fun jSelector(): Drawable = states(
    normal = rect(Color.TRANSPARENT, 6f),
    pressed = rect(Palette.PRESSED, 6f),
    hovered = rect(Palette.HOVER, 6f),
)

/** A neutral icon's tint: grey, lighter while disabled. */
fun neutralIconStateList(): android.content.res.ColorStateList = android.content.res.ColorStateList(
    arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
    intArrayOf(0xFFBBBFC4.toInt(), 0xFF2B2F36.toInt()),
)

/**
 * Shared by the shapes that round only the top or only the bottom corners.
 */
private fun floatCorners(top: Float, bottom: Float): Drawable = rect(Palette.FLOAT).apply {
    val t = dp(top)
    val b = dp(bottom)
    // The top corners take top and the bottom corners take bottom, e.g. floatCorners(0f, 12f)
    // rounds only the bottom.
    cornerRadii = floatArrayOf(t, t, t, t, b, b, b, b)
}

/** A floating dialog's body: float fill, 12dp corners at the top only. */
fun createFloatTopRect12(): Drawable = floatCorners(12f, 0f)

/** A list's only row: float fill, 12dp corners all round. */
fun createFloatRect12All(): Drawable = rect(Palette.FLOAT, 12f)

/** A list's first row: float fill, 12dp corners at the top, square at the bottom. */
fun createFloatRect12Bottom(): Drawable = floatCorners(12f, 0f)

/** A list's last row: float fill, 12dp corners at the bottom only. */
fun createFloatBottomRect12(): Drawable = floatCorners(0f, 12f)

/** A list's middle row: float fill, square corners. */
fun createFloatRect0(): Drawable = rect(Palette.FLOAT)

/** A body-coloured box with 10dp corners (a dialog's group of items). */
fun bodyOrFloatShape10(): Drawable = rect(Palette.BODY, 10f)

/** Like [strokedRectAlpha], each corner rounded by its own radius (dp): top-left, top-right, bottom-right, bottom-left. */
fun strokedCornersAlpha(
    topLeft: Int,
    topRight: Int,
    bottomRight: Int,
    bottomLeft: Int,
    strokeWidth: Float,
    strokeColorRes: Int,
    fillColorRes: Int,
    alpha: Float,
): GradientDrawable = strokedRectAlpha(0, strokeWidth, strokeColorRes, fillColorRes, alpha).apply {
    // The radius 0 passed above is replaced here: each corner's dp becomes an x,y pair, e.g. (4,
    // 4, 0, 0) at density 2 gives 8,8,8,8,0,0,0,0.
    val radii = listOf(topLeft, topRight, bottomRight, bottomLeft).map { dp(it.toFloat()) }
    cornerRadii = radii.flatMap { listOf(it, it) }.toFloatArray()
}

/** A neutral tag's background: a light grey rounded rect (status bar areas such as the breakout room's time). */
fun neutralTagCorner(): Drawable = rect(Palette.FLOAT_BASE, 4f)

/** A blue tag's background: a light blue rounded rect (such as the AI quota's tag). */
fun createBlueTagRect(): Drawable = rect(0xFFE1EAFF.toInt(), 4f)

/** A rect of [radius] dp filled with the colour [fillColorRes]. */
fun roundedFill(radius: Int, fillColorRes: Int): GradientDrawable =
    rect(fill = ContextCompat.getColor(AppContextHolder.application, fillColorRes), radius = radius.toFloat())
