/*
 * Builds a composite piece: children are recorded with optional layout params, joined to the
 * group's shared data as they are added, and turned into views inside the group's own ViewGroup in
 * the order added. Start and page results pass from the group down to every child, so one call on
 * the root reaches the whole tree.
 */
package com.ss.android.lark.piece.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A piece that holds other pieces, their views laid out in its own [ViewGroup]. */
abstract class GroupPiece<T : GroupPiece<T>> : Piece<T>() {
    private val children = ArrayList<Pair<Piece<*>, ViewGroup.LayoutParams?>>()

    val pieces: List<Piece<*>> get() = children.map { it.first }

    /** Adds [piece] (nothing for null) and returns this group. */
    fun add(piece: Piece<*>?): T = addWithParams(piece, null)

    fun addWithParams(piece: Piece<*>?, params: ViewGroup.LayoutParams?): T {
        if (piece != null) {
            piece.parent = this
            share(piece, sharedData)
            children.add(piece to params)
        }
        return self()
    }

    /**
     * Recurses through nested groups so a whole subtree switches to the data; without it a
     * grandchild would keep its old store once its group is added to a parent.
     */
    private fun share(piece: Piece<*>, data: SharedData) {
        piece.sharedData = data
        if (piece is GroupPiece<*>) {
            piece.pieces.forEach { share(it, data) }
        }
    }

    protected abstract fun onCreateGroup(context: Context): ViewGroup

    override fun onCreateView(context: Context): View {
        val group = onCreateGroup(context)
        // Children are made after the group view exists and are attached in add order; null params
        // leave the layout params to ViewGroup.addView(View).
        for ((piece, params) in children) {
            val child = piece.createView(context)
            if (params != null) group.addView(child, params) else group.addView(child)
        }
        return group
    }

    override fun onStart(fragment: Fragment?, arguments: Bundle?) {
        super.onStart(fragment, arguments)
        pieces.forEach { it.onStart(fragment, arguments) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pieces.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
