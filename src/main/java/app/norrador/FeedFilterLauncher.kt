package app.norrador

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the feed's message filter settings page. */
object FeedFilterLauncher {
    /** [from] says where the page was opened from (0: the settings). */
    @JvmStatic
    fun openMessageFilterV2(context: Context, from: Int) {
        val intent = Intent(context, MessageFilterSettingActivity::class.java).putExtra(MessageFilterSettingActivity.EXTRA_FROM, from)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
