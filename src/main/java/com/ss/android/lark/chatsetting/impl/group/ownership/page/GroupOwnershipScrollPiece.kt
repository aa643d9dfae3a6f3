/*
 * Creates a ScrollView and watches the piece's shared data for a target y.
 */
package com.ss.android.lark.chatsetting.impl.group.ownership.page

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.ss.android.lark.piece.core.GroupPiece

/** The scroll area of a settings page; it scrolls to each "scroll_to_y" put in the shared data. */
class GroupOwnershipScrollPiece : GroupPiece<GroupOwnershipScrollPiece>() {
    override fun onCreateGroup(context: Context): ViewGroup = ScrollView(context)

    /**
     * The cast holds as long as view is the group made by onCreateGroup.
     */
    override fun onViewCreated(view: View) {
        // Values that aren't Int are ignored. A negative y is clamped, so -40 scrolls to 0, and x
        // is always 0.
        sharedData.observe(SCROLL_TO_Y) { y ->
            if (y is Int) {
                (view as ScrollView).smoothScrollTo(0, y.coerceAtLeast(0))
            }
        }
    }

    companion object {
        const val SCROLL_TO_Y = "scroll_to_y"
    }
}
