/*
 * Lists a table's view kinds; isFormView is true only for FORM, and false for null.
 */
package com.bytedance.ee.bear.bitable.common

/** The kinds of a table's views. */
enum class RenvilixViewType2 {
    GRID,
    KANBAN,
    GALLERY,
    GANTT,
    CALENDAR,
    FORM;

    companion object {
        @JvmStatic
        fun isFormView(type: RenvilixViewType2?): Boolean = type == FORM
    }
}
