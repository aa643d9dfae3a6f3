/*
 * Adding an app whose key is already present replaces it but keeps its original position, as
 * LinkedHashMap does on reinsertion.
 */
package com.ss.android.lark.maintab.entity

import com.ss.android.lark.maintab.export.TabAppInfo

/**
 * The main tab bar's apps (in the bar) and navigation apps (in the more list), each keyed by app key
 * in the order added; [dataSource] says where the tabs were read from, [primaryCount] how many the
 * bar shows and [totalCount] how many there are in all.
 */
class TabInfo(val dataSource: Int) {
    /**
     * The counts are plain fields set by callers; addMainTab and addNavTab never update them.
     */
    var primaryCount: Int = 0
    var totalCount: Int = 0
    val mainApps: LinkedHashMap<String, TabAppInfo> = LinkedHashMap()
    val navApps: LinkedHashMap<String, TabAppInfo> = LinkedHashMap()

    fun addMainTab(appInfo: TabAppInfo) {
        mainApps[appInfo.key] = appInfo
    }

    fun addNavTab(appInfo: TabAppInfo) {
        navApps[appInfo.key] = appInfo
    }
}
