package wiki.tree.cache

import android.text.TextUtils

/**
 * The cached tree's child token list read back from a node, in the form its callers name
 * (`EldeVikMapper.parseChildTokens`); the inverse of [StringListJoiner.joinWithComma].
 */
object EldeVikMapper {
    /** An empty token string gives null rather than an empty list. */
    @JvmStatic
    fun parseChildTokens(node: EldeVikNode): ArrayList<String>? {
        if (TextUtils.isEmpty(node.relationToken)) {
            return null
        }
        return ArrayList(node.relationToken.split(","))
    }
}
