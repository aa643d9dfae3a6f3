/*
 * Each status carries the integer code the page sends, from 0 to 3.
 */
package com.bytedance.ee.bear.bitable.celleditor.bean

/** Where an editor's data stands, as the table page sends it ([value]). */
enum class ViewStatus(val value: Int) {
    LOADING(0),
    SEARCHING(1),
    LOADED(2),
    ERROR(3)
}
