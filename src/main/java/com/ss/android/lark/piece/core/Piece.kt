/*
 * Base of a fluent, self-typed page piece: setters record a background colour and view id, and
 * createView asks the subclass for its view, applies those settings, stores the view and then runs
 * onViewCreated. onStart records the page's fragment and arguments for later reads.
 */
package com.ss.android.lark.piece.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A piece of a page: it makes its view ([onCreateView]) once, in the tree of pieces its page
 * builds; pieces of one tree share [sharedData]. [T] is the piece's own type, which the fluent
 * setters return.
 */
abstract class Piece<T : Piece<T>> {
    /** The data the pieces of one tree share; a piece added to a group takes the group's. */
    var sharedData: SharedData = SharedData()
        internal set

    var parent: GroupPiece<*>? = null
        internal set

    private var backgroundColor: Int? = null
    private var viewId: Int = View.NO_ID

    /** The view made for this piece; set by [createView]. */
    lateinit var contentView: View
        private set

    var fragment: Fragment? = null
        private set
    var arguments: Bundle? = null
        private set

    /**
     * Holds when a subclass passes its own type as T, as GroupPiece<T : GroupPiece<T>> does.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun self(): T = this as T

    fun setBackgroundColor(color: Int): T {
        backgroundColor = color
        return self()
    }

    fun setId(id: Int): T {
        viewId = id
        return self()
    }

    /**
     * Colour and id are applied after onCreateView, so they override any the subclass set, and
     * without setId the view keeps its own id. contentView is stored before onViewCreated so that
     * hook can read it; reading it before this runs throws, since it is lateinit.
     */
    fun createView(context: Context): View {
        val view = onCreateView(context)
        backgroundColor?.let { view.setBackgroundColor(it) }
        if (viewId != View.NO_ID) {
            view.id = viewId
        }
        contentView = view
        onViewCreated(view)
        return view
    }

    protected abstract fun onCreateView(context: Context): View

    protected open fun onViewCreated(view: View) {}

    /** The page started ([PieceManager.start]): the piece may read its fragment and arguments. */
    open fun onStart(fragment: Fragment?, arguments: Bundle?) {
        this.fragment = fragment
        this.arguments = arguments
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
