/*
 * Supplies the chat-linking page's header view, built by the shared picker title bar.
 */
package com.ss.android.lark.team.page.picker.bind_chat

import android.content.Context
import android.view.View
import com.ss.android.lark.R
import com.ss.android.lark.team.page.picker.TeamPickerViews
import javax.inject.Inject
import piece.HeaderPiece

/** The title bar of the page that links group chats to a team (picked by `team.picker.module.PickerPieceModule`). */
class BindChatPickerTitle @Inject constructor() : HeaderPiece() {
    /**
     * Builds a new bar on each call; its cancel text finishes the page when the context is an
     * Activity.
     */
    override fun onCreateView(context: Context): View = TeamPickerViews.titleBar(context, R.string.team_bind_chat_title)
}
