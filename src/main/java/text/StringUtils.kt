/*
 * Reports whether a string is non-null and holds at least one non-whitespace character.
 */
package text

object StringUtils {
    @JvmStatic
    fun isNotBlank(str: String?): Boolean = str != null && !str.isBlank()
}
