package drawable.builder

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * The meeting views' participant tiles and chat bubbles: white tiles with a pressed state, black
 * and success outlines, a dark message rect.
 */
object DrawableBuilder {
    /** A white tile, shaded when pressed. */
    @JvmStatic
    fun whiteStateBackground(): Drawable = states(
        normal = rect(Palette.BODY),
        pressed = rect(Palette.FLOAT_BASE),
    )

    /** A white tile with 8dp corners, shaded when pressed. */
    @JvmStatic
    fun whiteRoundedStateBackground(): Drawable = states(
        normal = rect(Palette.BODY, 8f),
        pressed = rect(Palette.FLOAT_BASE, 8f),
    )

    /** A transparent rect with a 1dp black outline. */
    @JvmStatic
    fun createBlackStrokeRect(): Drawable = rect(Color.TRANSPARENT, 8f, 1f, Color.BLACK)

    /** A transparent rect with a 2dp success-green outline (the speaking participant). */
    @JvmStatic
    fun createSuccessOutlineRect(): Drawable = rect(Color.TRANSPARENT, 8f, 2f, Palette.SUCCESS)

    /** A translucent black rect with 13dp corners (a message over the video). */
    @JvmStatic
    fun createBlackRect13(): Drawable = rect(0xB3000000.toInt(), 13f)
}
