/*
 * Fallbacks for text values: empty or invalid strings become "unknown", and booleans become "True"
 * or "False".
 */
@file:JvmName("StringDefaults")

package voicesettings

import com.valreria.utils.StringUtils2

fun nonEmptyOrUnknown(value: String): String {
    return value.ifEmpty { "unknown" }
}

fun validOrUnknown(value: String?): String {
    return if (StringUtils2.isValidString(value)) value ?: "unknown" else "unknown"
}

fun booleanToString(value: Boolean): String {
    return if (value) "True" else "False"
}
