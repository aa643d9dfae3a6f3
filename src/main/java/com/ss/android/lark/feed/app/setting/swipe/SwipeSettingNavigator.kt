/*
 * Starts SwipeSettingActivity from any kind of context.
 */
package com.ss.android.lark.feed.app.setting.swipe

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the page that sets what swiping a chat in the feed does. */
object SwipeSettingNavigator {
    @JvmStatic
    fun openSwipeSettings(context: Context) {
        val intent = Intent(context, SwipeSettingActivity::class.java)
        // Android requires a new task when an activity is started from a context that is not an
        // activity, such as the application.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
