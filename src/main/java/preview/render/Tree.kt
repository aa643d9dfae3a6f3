/*
 * A value paired with an ordered, mutable list of child subtrees.
 */
package preview.render

class Tree<TreeNode : Any>(val value: TreeNode) {
    val children = arrayListOf<Tree<TreeNode>>()
}
