/*
 * Maps a fetched TreeNode to its parent_wiki_token, which may be null. The mapper holds no state,
 * so one shared instance serves every caller.
 */
package wiki.copy

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import io.reactivex.functions.Function

internal class ParentTokenMapper : Function<TreeNode, String?> {

    companion object {
        private val INSTANCE = ParentTokenMapper()

        @JvmStatic fun getInstance(): ParentTokenMapper {
            return INSTANCE
        }
    }

    @Throws(Exception::class)
    override fun apply(t: TreeNode): String? {
        return getParentToken(t)
    }

    fun getParentToken(treeNode: TreeNode): String? {
        return treeNode.parent_wiki_token
    }
}
