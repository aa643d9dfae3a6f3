/*
 * Replaces each {name} placeholder in the pattern with the value that follows that name in the
 * argument list. A null pattern gives an empty string.
 */
package com.norriren.framework.utils

/**
 * Fills the named arguments of an ICU-style message ("Updated {timeDate}") from alternating
 * names and values; a name that the pattern lacks is ignored.
 */
object ICUUtils {
    @JvmStatic
    fun icuFormat(pattern: String?, vararg namesAndValues: Any?): String {
        var result = pattern ?: return ""
        var i = 0
        // Arguments are read in pairs, and an odd last argument has no value, so it is ignored.
        // Example: "Updated {timeDate}" with "timeDate", "today" gives "Updated today".
        while (i + 1 < namesAndValues.size) {
            // replace swaps every occurrence of the placeholder, and a null value becomes an empty
            // string.
            result = result.replace("{" + namesAndValues[i] + "}", namesAndValues[i + 1]?.toString() ?: "")
            i += 2
        }
        return result
    }
}
