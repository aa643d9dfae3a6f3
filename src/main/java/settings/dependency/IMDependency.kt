/*
 * Declares IM hooks for feed launch bundles, tab naming, notification tips and service chat.
 */
package settings.dependency

import android.content.Context
import android.os.Bundle

interface IMDependency {
    fun prepareLaunchFeedBundle(bundleIn: Bundle?): Bundle
    fun getTabPageName(): String
    fun removeNotificationSettingTip()
    fun openPersonalServiceChat(context: Context?, chatId: String?)
}
