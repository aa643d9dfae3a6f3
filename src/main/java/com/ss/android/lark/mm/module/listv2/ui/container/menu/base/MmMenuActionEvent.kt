/*
 * The three actions a list item's long-press menu can send.
 */
package com.ss.android.lark.mm.module.listv2.ui.container.menu.base

/**
 * The long-press menu actions of a list item.
 */
enum class MmMenuActionEvent {
    REMOVE,
    RECOVER,
    RETRY_UPLOAD,
}
