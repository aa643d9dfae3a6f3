/*
 * Joins a token list into one comma-separated string, turning null into empty.
 */
package wiki.tree.cache

object StringListJoiner {
    @JvmStatic
    fun joinWithComma(list: List<String>?): String {
        if (list == null) {
            return ""
        }

        return list.joinToString(separator = ",")
    }
}
