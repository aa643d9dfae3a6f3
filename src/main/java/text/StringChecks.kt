/*
 * True only when the text has a non-whitespace character; null gives false.
 */
package text

/** Checks on strings that may be null. */
object StringChecks {
    fun isNotBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()
}
