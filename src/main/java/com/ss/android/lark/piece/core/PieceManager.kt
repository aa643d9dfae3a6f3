/*
 * Holds a page's root piece with the context, fragment and arguments collected by its builder; the
 * private constructor leaves the builder as the only way to make one. start passes the fragment
 * and arguments down once, through the root's own onStart propagation.
 */
package com.ss.android.lark.piece.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Runs a page's tree of pieces: [start] hands each piece the page's fragment and arguments, and page results go to every piece. */
class PieceManager private constructor(
    val rootPiece: Piece<*>,
    val context: Context,
    val fragment: Fragment?,
    val arguments: Bundle?,
) {
    var started: Boolean = false
        private set

    /**
     * Later calls return at once, so pieces see onStart a single time per manager.
     */
    fun start() {
        if (started) return
        started = true
        rootPiece.onStart(fragment, arguments)
    }

    /**
     * Not gated by start: results reach the pieces even before they were started.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        rootPiece.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fragment and arguments are optional and stay null unless set before build.
     */
    class PieceManagerBuilder(private val rootPiece: Piece<*>, private val context: Context) {
        private var fragment: Fragment? = null
        private var arguments: Bundle? = null

        fun setFragment(fragment: Fragment?): PieceManagerBuilder = apply { this.fragment = fragment }

        fun setArguments(arguments: Bundle?): PieceManagerBuilder = apply { this.arguments = arguments }

        fun build(): PieceManager = PieceManager(rootPiece, context, fragment, arguments)
    }
}
