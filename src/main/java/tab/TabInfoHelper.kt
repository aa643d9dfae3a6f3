/*
 * Builds a new TabInfo from an existing one by removing, replacing or moving a tab, and leaves the
 * source unchanged. Each function copies dataSource, primaryCount and totalCount as they are. It
 * then walks the main entries and then the nav entries in order, re-adding each to its section
 * unless it is the target.
 */
package tab

import com.ss.android.lark.maintab.entity.TabInfo
import com.ss.android.lark.maintab.export.TabAppInfo

//appInfo可删除时，删除key与其相同的所有tab
fun removeTab(primaryTab: TabInfo, appInfo: TabAppInfo): TabInfo {
    val tabInfo = TabInfo(primaryTab.dataSource)
    tabInfo.primaryCount = primaryTab.primaryCount
    tabInfo.totalCount = primaryTab.totalCount
    for (entry in primaryTab.mainApps) {
        // If the app is not erasable, every entry is kept and the result is a plain copy.
        if (entry.key == appInfo.key && appInfo.isErasable) {
            continue
        }
        tabInfo.addMainTab(entry.value)
    }

    for (entry in primaryTab.navApps) {
        if (entry.key == appInfo.key && appInfo.isErasable) {
            continue
        }
        tabInfo.addNavTab(entry.value)
    }

    return tabInfo
}

//原数据源里返回一个全新的，把id等于uniqueid的那个tab替换成appinfo
fun replaceTab(primaryTab: TabInfo, uniqueId: String, appInfo: TabAppInfo): TabInfo {
    val tabInfo = TabInfo(primaryTab.dataSource)
    tabInfo.primaryCount = primaryTab.primaryCount
    tabInfo.totalCount = primaryTab.totalCount
    for (entry in primaryTab.mainApps) {
        // The uniqueId match is checked first, so an entry matching both ids is replaced rather
        // than skipped. appInfo takes the old tab's position within that section.
        if (entry.value.uniqueId == uniqueId) {
            tabInfo.addMainTab(appInfo)
        } else if (entry.value.uniqueId == appInfo.uniqueId) {
            //与appInfo相同的旧tab，跳过
        } else {
            tabInfo.addMainTab(entry.value)
        }
    }
    for (entry in primaryTab.navApps) {
        if (entry.value.uniqueId == uniqueId) {
            tabInfo.addNavTab(appInfo)
        } else if (entry.value.uniqueId == appInfo.uniqueId) {
            //与appInfo相同的旧tab，跳过
        } else {
            tabInfo.addNavTab(entry.value)
        }
    }
    return tabInfo
}

fun moveToNav(primaryTab: TabInfo, appInfo: TabAppInfo): TabInfo {
    val tabInfo = TabInfo(primaryTab.dataSource)
    tabInfo.primaryCount = primaryTab.primaryCount
    tabInfo.totalCount = primaryTab.totalCount
    for (entry in primaryTab.mainApps) {
        if (entry.key == appInfo.key) {
            // A main entry with the app's key goes to addNavTab while main is still being walked.
            // As a result, it reaches the nav section before any existing nav entry.
            tabInfo.addNavTab(appInfo)
        } else {
            //保持现有的位置
            tabInfo.addMainTab(entry.value)
        }
    }
    for (entry in primaryTab.navApps) {
        if (entry.key == appInfo.key) {
            tabInfo.addNavTab(appInfo)
        } else {
            //保持现有的位置
            tabInfo.addNavTab(entry.value)
        }
    }
    return tabInfo
}
