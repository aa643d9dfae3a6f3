/*
 * Lists the minutes list's pages, each carrying the page_type string that its click events report.
 */
package com.ss.android.lark.mm.module.listv2.util

/**
 * The page a minutes list shows, as its clicks report it (page_type).
 */
enum class AldeNixListPageType(val value: String) {
    HOME("home"),
    MY_CONTENT("my_content"),
    SHARED("shared_content"),
    TRASH("trash_box"),
}
