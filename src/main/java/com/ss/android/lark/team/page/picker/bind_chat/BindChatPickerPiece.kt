/*
 * Supplies the chat-linking page's body, built by the shared picker search list.
 */
package com.ss.android.lark.team.page.picker.bind_chat

import android.content.Context
import android.view.View
import com.ss.android.lark.R
import com.ss.android.lark.team.page.picker.TeamPickerViews
import javax.inject.Inject
import piece.ContentPiece

/** The body of the page that links group chats to a team: a search box over the chats found (picked by `team.picker.module.PickerPieceModule`). */
class BindChatPickerPiece @Inject constructor() : ContentPiece() {
    /**
     * A new, empty list with no adapter on each call; filling it is done outside this piece.
     */
    override fun onCreateView(context: Context): View = TeamPickerViews.searchList(context, R.string.team_bind_chat_search)
}
