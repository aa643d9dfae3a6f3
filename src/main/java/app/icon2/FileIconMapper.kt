package app.icon2

import androidx.annotation.DrawableRes

/**
 * Maps a file-type icon to the one this build shows. The program ships a single icon set, so
 * each icon shows as itself.
 */
object FileIconMapper {
    @JvmStatic
    @DrawableRes
    fun mapIcon(@DrawableRes iconRes: Int): Int = iconRes
}
