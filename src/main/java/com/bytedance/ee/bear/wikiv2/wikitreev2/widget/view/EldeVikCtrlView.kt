/*
 * Shows one space's wiki tree as a vertical list of text rows. setRelation clears any old rows and
 * focus, then walks child_map depth first from the root, making an indented row for each node. A
 * tap on a row calls focus, which colours that row, stores its token and tells the listener.
 * getStructure walks child_map upward to give the token path from the root to a node.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation

/**
 * A space's wiki tree in a picker: one row a node, indented by depth from the root; a tap on a
 * row makes that node the focus (the place the picker's action goes to).
 */
class EldeVikCtrlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnFocusChangeListener {
        fun onFocusTokenChanged(token: String)
    }

    private var relation: WikiRelation? = null
    /**
     * Keyed by token. A LinkedHashMap keeps the rows in the order they were added, which is the
     * order they are shown.
     */
    private val rows = LinkedHashMap<String, TextView>()

    /** The focused node's token; "" while none is focused. */
    var focusToken: String = ""
        /**
         * Changed only through focus and setRelation.
         */
        private set

    var focusChangeListener: OnFocusChangeListener? = null

    val rootToken: String? get() = relation?.tree?.root_token

    val focusTreeNode: TreeNode? get() = findNode(focusToken)

    /** Whether the focus is the tree's root. */
    val isWikiRoot: Boolean get() = focusToken.isNotEmpty() && focusToken == rootToken

    /** The tokens from the root down to the node [token] (just [token] when it is not under the root). */
    fun getStructure(token: String): ArrayList<String> {
        // With child_map {r: [a], a: [b]} and root r, getStructure("b") moves from b to a to r and
        // gives [r, a, b].
        val path = arrayListOf(token)
        var current = token
        while (current != rootToken) {
            // Each step scans the whole map for the first list that holds current. A token with no
            // parent ends the walk early.
            current = relation?.tree?.child_map?.entries?.firstOrNull { current in it.value }?.key ?: break
            // A token seen before means a cycle, so the walk stops there.
            if (current in path) break
            path.add(0, current)
        }
        return path
    }

    init {
        orientation = VERTICAL
    }

    fun findNode(token: String): TreeNode? = relation?.tree?.nodes?.get(token)

    /** Shows the tree of [relation], with no focus. */
    fun setRelation(relation: WikiRelation) {
        this.relation = relation
        focusToken = ""
        rows.clear()
        removeAllViews()
        // A relation with no tree or no root token leaves the view empty.
        val root = relation.tree?.root_token ?: return
        addRows(root, 0, HashSet())
    }

    private fun addRows(token: String, depth: Int, seen: MutableSet<String>) {
        val node = findNode(token) ?: return
        // The check comes after the node lookup. A token listed under two parents, or reached
        // again through a cycle, gets only its first row in depth-first order.
        if (!seen.add(token)) return
        val row = TextView(context).apply {
            text = node.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // The left padding grows with depth. At depth 2 it is 32 + 2 × 48 = 128 pixels.
            setPadding(32 + depth * 48, 24, 32, 24)
            setOnClickListener { focus(token) }
        }
        rows[token] = row
        addView(row)
        // Children are added right after their parent, so each subtree's rows sit under its root
        // row.
        relation?.tree?.child_map?.get(token)?.forEach { addRows(it, depth + 1, seen) }
    }

    /** Makes the node [token] the focus and marks its row. */
    fun focus(token: String) {
        // An unknown token leaves the focus, the row colours and the listener untouched.
        if (findNode(token) == null) return
        focusToken = token
        // Every row is repainted, which clears the mark from the row focused before.
        rows.forEach { (key, row) -> row.setBackgroundColor(if (key == token) FOCUS_COLOR else Color.TRANSPARENT) }
        // Called even when the same token is focused again.
        focusChangeListener?.onFocusTokenChanged(token)
    }

    companion object {
        private val FOCUS_COLOR = Color.rgb(0xD6, 0xE4, 0xFF)
    }
}
