/*
 * Builds an in-app view intent for a pinned file or folder message and starts it only when an
 * activity in this app resolves it, reporting through the Boolean whether anything opened.
 */
package com.ss.android.lark.pin

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message

/**
 * Opens a pinned file or folder: the file browser's page `app://client/file/open` (or
 * `.../folder/open`) for the message in its chat, when some screen handles it.
 */
class PinFileOpener {

    /**
     * Both openers share open and differ only in the path segment, file or folder.
     */
    fun openFile(context: Context, message: Message, chat: Chat?): Boolean = open(context, "file", message, chat)

    fun openFolder(context: Context, message: Message, chat: Chat?): Boolean = open(context, "folder", message, chat)

    /** The page's address: the message's id and its chat's. */
    fun uriOf(kind: String, message: Message, chat: Chat?): Uri =
        Uri.Builder().scheme("app").authority("client").appendPath(kind).appendPath("open")
            .appendQueryParameter("messageId", message.id.orEmpty())
            .appendQueryParameter("chatId", chat?.id ?: message.chatId.orEmpty())
            .build()

    private fun open(context: Context, kind: String, message: Message, chat: Chat?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uriOf(kind, message, chat)).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Checking resolveActivity first turns a missing handler into false instead of the
        // exception startActivity would throw.
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
