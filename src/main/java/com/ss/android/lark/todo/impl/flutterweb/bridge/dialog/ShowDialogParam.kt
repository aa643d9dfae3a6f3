/*
 * Describes a page's dialog call and the answer sent back to it. The kind and each action's look
 * come as strings, which are compared with the path of DialogType and DialogActionType. The dialog
 * attaches click listeners to the actions, and a ShowDialogResult carries the clicked index, the
 * entered text and the box state back to the page.
 */
package com.ss.android.lark.todo.impl.flutterweb.bridge.dialog

import android.content.DialogInterface

/** The kinds of dialog a task page asks for, by their path in the call. */
enum class DialogType(val path: String) {
    Normal("normal"),
    Input("input"),
    BizTaskComplete("biz_task_complete"),
    /**
     * Asks for the confirmation shown before a task list is deleted.
     */
    BizDeleteTaskList("biz_delete_task_list")
}

/** How a dialog's action button looks: the main one, a destructive one, or a plain one. */
enum class DialogActionType(val path: String) {
    Primary("primary"),
    Error("error"),
    Secondary("secondary")
}

/** One action button a page asks for; the dialog sets what a click on it does. */
class DialogActionParam(
    val type: String? = null,
    val text: String? = null,
) {
    /**
     * Transient keeps the listener out of the fields that serializers which honour transient skip,
     * so it never reaches the page.
     */
    @Transient
    var onClickListener: DialogInterface.OnClickListener? = null

    /**
     * Sets the same listener as the property; a later call replaces it.
     */
    fun onClickListener(listener: DialogInterface.OnClickListener) {
        onClickListener = listener
    }
}

/**
 * A page's call to show a dialog: its kind ([DialogType.path]), title, text and actions; an input
 * dialog's starting text and hint; a task-complete dialog's blocking items and their description.
 */
class ShowDialogParam(
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val actionList: List<DialogActionParam> = emptyList(),
    val originInputValue: String? = null,
    val inputPlaceholder: String? = null,
    val blockedItems: ArrayList<String>? = null,
    val blockedDescription: String? = null,
)

/** The answer to the page: the index of the action clicked, the text entered, the box state. */
data class ShowDialogResult(
    val index: Int,
    val inputValue: String?,
    val checked: Boolean?,
)
