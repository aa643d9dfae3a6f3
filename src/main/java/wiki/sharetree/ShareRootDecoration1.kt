/*
 * Decorator for the cached share relation. It writes the shared root token onto the tree and keeps
 * whatever result code the cache loader picked.
 */
package wiki.sharetree

import com.bytedance.ee.bear.wikiv2.sidebar.home.AbstractTreeDecorator
import com.bytedance.ee.bear.wikiv2.sidebar.home.ResultCode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation

/**
 * 【分享-虚拟节点】第一个Decorator
 * 用来绑定rootToken
 */
class ShareRootDecoration1(code: ResultCode) : AbstractTreeDecorator(code) {

    override fun getTag(): String {
        return "RelationDecoration-Share#1"
    }

    override fun applyRootToken(sharedRootToken: String, tree: WikiRelation.Tree) {
        tree.shared_root_token = sharedRootToken
    }

    companion object
}
