/*
 * Swaps em tags for caller-chosen markers: "<em>a</em>" with "[" and "]" gives "[a]".
 */
package util

object StringUtils {
    /** Replaces each highlight tag pair: "<em>" by [start] and "</em>" by [end]. */
    @JvmStatic
    fun replaceEmTags(text: String, start: String, end: String): String =
        text.replace("<em>", start).replace("</em>", end)
}
