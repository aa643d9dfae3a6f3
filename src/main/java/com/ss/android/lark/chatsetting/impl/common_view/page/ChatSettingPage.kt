/*
 * Subclasses supply the section list and may add header or footer pieces; initArguments and
 * onResume record state for them.
 */
package com.ss.android.lark.chatsetting.impl.common_view.page

import android.os.Bundle
import com.ss.android.lark.piece.core.Piece

/**
 * A kind of chat settings page: its sections, each a title and the ids of the rows it lists, and
 * the pieces over ([headerPiece]) and under ([footerPiece]) them.
 */
abstract class ChatSettingPage {
    /** A section of the page: its title and its rows' setting ids. */
    class ChatSettingItem(val sectionName: String, val itemList: List<Long>)

    abstract val chatSettingItems: List<ChatSettingItem>

    open val headerPiece: Piece<*>? = null

    open val footerPiece: Piece<*>? = null

    /** The page's arguments (the chat it is for); kept for the page's pieces. */
    var arguments: Bundle? = null
        private set

    /** How many times the page has come to the front. */
    var resumeCount: Int = 0
        private set

    /**
     * Overrides must call super, or arguments stays null.
     */
    open fun initArguments(arguments: Bundle) {
        this.arguments = arguments
    }

    /**
     * Overrides must call super to keep resumeCount counting; for example, three resumes give 3.
     */
    open fun onResume() {
        resumeCount++
    }
}
