/*
 * Static string checks for Java callers, with the id check layered on the valid-string check.
 */
package com.valreria.utils

/** String checks: empty, valid (not blank, not the text "null") and valid ids (also not "0"). */
object StringUtils2 {
    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    /**
     * " ", "null" and null fail, while "NULL" passes because the match is case-sensitive.
     */
    @JvmStatic
    fun isValidString(value: String?): Boolean = !value.isNullOrBlank() && value != "null"

    @JvmStatic
    fun isValid(value: String?): Boolean = isValidString(value)

    /** An id that names something: a valid string other than "0". */
    @JvmStatic
    fun isValidId(value: String?): Boolean = isValidString(value) && value != "0"
}
