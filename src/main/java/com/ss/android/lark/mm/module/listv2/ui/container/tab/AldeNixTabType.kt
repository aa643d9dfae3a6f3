/*
 * The four list tabs; TRASH makes a delete permanent in the delete dialog.
 */
package com.ss.android.lark.mm.module.listv2.ui.container.tab

/**
 * The tabs of the minutes list.
 */
enum class AldeNixTabType {
    HOME,
    MY_CONTENT,
    SHARED,
    TRASH,
}
