/*
 * Four kinds, with web and mini apps listed beside the general open-app kind.
 */
package com.ss.android.lark.maintab.export

/** What kind of app a tab shows: one of the program's own pages, or an open app (web or mini). */
enum class TabAppType {
    APP_TYPE_NATIVE,
    APP_TYPE_OPEN_APP,
    APP_TYPE_WEB,
    APP_TYPE_MINI
}
