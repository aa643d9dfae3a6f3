/*
 * Callback for a click on an app shortcut, handed the shortcut, the app info it belongs to and two
 * positions.
 */
package search.listener

import com.ss.android.lark.search.dto.info.SearchOpenAppInfo

interface AppShortCutClickListener {
    fun onAppShortCutClick(
        position: Int,
        appShortCut: SearchOpenAppInfo.AppShortCut,
        appPosition: Int,
        openAppInfo: SearchOpenAppInfo
    )
}
