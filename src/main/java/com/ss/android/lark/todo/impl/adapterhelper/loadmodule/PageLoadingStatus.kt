/*
 * Names the four paging states a task list moves between as it loads further pages.
 */
package com.ss.android.lark.todo.impl.adapterhelper.loadmodule

/** Where paging of a task list stands: more pages may follow, one is loading, it failed, or all are in. */
enum class PageLoadingStatus {
    COMPLETE,
    LOADING,
    FAIL,
    END,
}
