/*
 * Holds a tag's optional text, type number and optional priority, printed by toString under
 * another label.
 */
package tag.model

data class TagDataItem2(
    val text: String?,
    val tagType: Int,
    val priority: Int?
) {

    override fun toString(): String {
        return "LarkTagDataItem(text=$text, tagType=$tagType, priority=$priority)"
    }
}
