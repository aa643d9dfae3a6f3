package app.block5

import android.content.res.Resources
import kotlin.math.roundToInt

/** The space around a message's blocks. */
object BlockSpacing {
    /** Blocks stand apart by this many dp below each (none above, none at the sides). */
    const val DEFAULT_BOTTOM_DP = 8

    /** The margins of a block of [model] in the message: the default gap below it. */
    @JvmStatic
    fun getDefaultMargins(@Suppress("UNUSED_PARAMETER") model: BlockNode): Insets2 =
        Insets2(0, 0, 0, (DEFAULT_BOTTOM_DP * Resources.getSystem().displayMetrics.density).roundToInt())
}
