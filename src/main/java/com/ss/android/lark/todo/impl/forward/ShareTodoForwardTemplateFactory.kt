/*
 * Builds a task list's link and sends it as plain text through the system share sheet. The list
 * link carries the guid, and the shared link adds the role and the source after it.
 */
package com.ss.android.lark.todo.impl.forward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares tasks and task lists to chats: the link of a list (opened by `todo.applink.OpenTaskListAppHandler`
 * through its "guid") goes out through the system's share sheet.
 */
object ShareTodoForwardTemplateFactory {
    private const val TASK_LIST_LINK = "app://client/todo/tasklist"

    /** The link that opens the task list [guid]. */
    @JvmStatic
    fun getTaskListLink(guid: String): String =
        Uri.parse(TASK_LIST_LINK).buildUpon().appendQueryParameter("guid", guid).build().toString()

    /**
     * Shares the task list [guid]; those it is shared with get [role] (a `TodoItemMemberRole` value);
     * [source] names where the share started (2: the list's share dialog).
     */
    @JvmStatic
    fun shareTaskList(context: Context, guid: String, role: Int, source: Int) {
        val link = Uri.parse(getTaskListLink(guid)).buildUpon()
            .appendQueryParameter("role", role.toString())
            .appendQueryParameter("source", source.toString())
            .build().toString()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        // A null title leaves the share sheet with the system's default title.
        val chooser = Intent.createChooser(send, null)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
