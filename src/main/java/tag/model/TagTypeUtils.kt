/*
 * Accepts only tag types 1, 2 and 3 and rejects every other value.
 */
package tag.model

fun isValidTagType(tagType: Int): Boolean {
    return tagType == 1 || tagType == 2 || tagType == 3
}
