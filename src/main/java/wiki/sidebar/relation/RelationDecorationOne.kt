/*
 * Decorator used for relations built from cached space data; it copies the given space root token
 * onto the tree, and its result code is chosen by the caller.
 */
package wiki.sidebar.relation

import com.bytedance.ee.bear.wikiv2.sidebar.home.AbstractTreeDecorator
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation

/**
 * 负责用缓存数据构造的空间树的装饰工作。
 */
class RelationDecorationOne(code: ResultCode) : AbstractTreeDecorator(code) {

    override fun getTag(): String = "RelationDecoration-SpaceWiki#1"

    override fun applyRootToken(spaceRootToken: String, tree: WikiRelation.Tree) {
        tree.spaceRootToken = spaceRootToken
    }

    companion object
}
