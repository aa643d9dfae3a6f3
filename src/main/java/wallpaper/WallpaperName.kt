/*
 * Holds a wallpaper's names. Equality uses all three, but toString shows the localized name if not
 * blank, else the fallback, else an empty string, and never name.
 */
package wallpaper

class WallpaperName(
    val localizedName: String?,
    val fallbackName: String?,
    val name: String,
) {

    // @formatter:off
    override fun equals(other: Any?): Boolean = (this === other) ||
            (other is WallpaperName &&
                    this.localizedName == other.localizedName &&
                    this.fallbackName == other.fallbackName &&
                    this.name == other.name
                    )
    /**
     * Null names contribute 0, since Kotlin's hashCode on a null reference returns 0.
     */
    override fun hashCode(): Int = ((localizedName.hashCode() * 31 + fallbackName.hashCode()) * 31 + name.hashCode())
    // @formatter:on

    override fun toString(): String {
        return localizedName?.takeIf(String::isNotBlank) ?: fallbackName ?: ""
    }

}
