package meeting.grid

import android.graphics.Color
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils

/** Sizes (px) and colours of the meeting's video grid and the bars around it. */
object GridDimens {
    /** The grid's page background. */
    const val MAIN_BACKGROUND = 0xFF1F2329.toInt()

    /** Behind a video tile. */
    const val CONTAINER_BACKGROUND = 0xFF2B2F36.toInt()

    /** The bars' background over the video: the body colour at 80 % opacity. */
    val bodyBackgroundColorWithAlpha: Int = Color.argb(0xCC, 0x1F, 0x23, 0x29)

    @JvmStatic
    fun getMainBackgroundColor(): Int = MAIN_BACKGROUND

    @JvmStatic
    fun getContainerBackgroundColor(): Int = CONTAINER_BACKGROUND

    @JvmStatic
    fun getStatusBarHeight(): Int = DeviceUtils2.getStatusBarHeight()

    @JvmStatic
    fun getTopBarHeight(): Int = VcCommonUtils.dpToPxInt(44)

    @JvmStatic
    fun getBottomBarHeight(): Int = VcCommonUtils.dpToPxInt(56)

    @JvmStatic
    fun getShareBarHeightPortrait(): Int = VcCommonUtils.dpToPxInt(40)

    @JvmStatic
    fun getShareBarHeightLandscape(): Int = VcCommonUtils.dpToPxInt(32)

    /** Height of a participant's avatar tile in the grid. */
    fun getAvatarHeight(): Int = VcCommonUtils.dpToPxInt(64)
}
