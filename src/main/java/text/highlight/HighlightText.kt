/*
 * Removes em tags from nullable text: null yields an empty string, and text without "<em>" comes
 * back unchanged.
 */
package text.highlight

import util.StringUtils

fun String?.stripEmTags(): String {
    val s = this ?: return ""
    return if (s.contains("<em>")) {
        StringUtils.replaceEmTags(s, "", "")
    } else s
}
