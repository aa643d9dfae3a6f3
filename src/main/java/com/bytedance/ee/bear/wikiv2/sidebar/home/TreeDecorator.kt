/*
 * Defines decorators that prepare a WikiRelation before the sidebar tree shows it, each tagged
 * with a ResultCode. AbstractTreeDecorator.decorate passes the relation's tree, when there is one,
 * to applyRootToken. It changes that tree in place and returns the same relation object it was
 * given. AbstractFallbackDecorator first calls applyInvalidRelation and then the base decorate, so
 * a fallback can add missing nodes, for instance through merge, before the root token is applied.
 * toRelationPair pairs a decorator with its relation and has a static form for Java callers.
 */
package com.bytedance.ee.bear.wikiv2.sidebar.home

import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation

/**
 * How a tree was loaded: DECO with data, DEC1 without (a virtual root is shown instead), DEC2 after
 * an error (the relation is shown as it is).
 */
enum class ResultCode {
    DECO, DEC1, DEC2;

    val isDECO: Boolean get() = this == DECO
    val isDEC1: Boolean get() = this == DEC1
    val isDEC2: Boolean get() = this == DEC2
}

/**
 * Readies a loaded relation for the sidebar tree: binds its root token and, for a fallback, fills
 * in what an empty load lacks.
 */
interface TreeDecorator {
    fun getTag(): String

    fun currentResultCode(): ResultCode

    fun decorate(rootToken: String, relation: WikiRelation): WikiRelation
}

abstract class AbstractTreeDecorator(private val code: ResultCode) : TreeDecorator {
    override fun currentResultCode(): ResultCode = code

    abstract fun applyRootToken(rootToken: String, tree: WikiRelation.Tree)

    override fun decorate(rootToken: String, relation: WikiRelation): WikiRelation {
        // A relation with a null tree is returned unchanged, so applyRootToken never receives
        // null.
        relation.tree?.let { applyRootToken(rootToken, it) }
        return relation
    }
}

abstract class AbstractFallbackDecorator(code: ResultCode) : AbstractTreeDecorator(code) {
    /** Fills in the relation of a load without data; each decorator checks the code itself. */
    abstract fun applyInvalidRelation(relation: WikiRelation)

    override fun decorate(rootToken: String, relation: WikiRelation): WikiRelation {
        // Runs before super.decorate so that the root token is applied to the tree as this step
        // left it.
        applyInvalidRelation(relation)
        return super.decorate(rootToken, relation)
    }

    /** Adds the node to the tree (a node already there stays); a tree without a root gets it as root. */
    fun merge(node: TreeNode, tree: WikiRelation.Tree) {
        // When the tree has no map, an empty one is created and stored on it, so the node always
        // has somewhere to go.
        val nodes = tree.nodes ?: HashMap<String, TreeNode>().also { tree.nodes = it }
        // The first node stored under a wiki_token wins; merging a second node with the same token
        // keeps the old one.
        if (!nodes.containsKey(node.wiki_token)) {
            nodes[node.wiki_token] = node
        }
        // Fills in the root only when it is null or empty. A tree rooted at "a" that merges node
        // "b" stays rooted at "a".
        if (tree.root_token.isNullOrEmpty()) {
            tree.root_token = node.wiki_token
        }
    }

    fun mergeNode(node: TreeNode, tree: WikiRelation.Tree) = merge(node, tree)
}

fun TreeDecorator.toRelationPair(relation: WikiRelation): Pair<TreeDecorator, WikiRelation> = Pair(this, relation)

object DecoratorPairs {
    @JvmStatic
    fun toRelationPair(decorator: TreeDecorator, relation: WikiRelation): Pair<TreeDecorator, WikiRelation> =
        decorator.toRelationPair(relation)
}
