/*
 * Starts the settings activity on its system page.
 */
package internalsetting

import android.content.Context
import android.content.Intent
import com.ss.android.lark.setting.page.function.SettingPageActivity
import com.ss.android.lark.setting.export.v2.SettingPageType

/** Opens the internal (system) settings page. */
object InternalSettingNavigator {
    @JvmStatic
    fun open(context: Context?) {
        // A null context opens nothing.
        context ?: return
        val intent = Intent(context, SettingPageActivity::class.java)
            .putExtra(SettingPageActivity.EXTRA_PAGE_TYPE, SettingPageType.SYSTEM_SETTING)
        // Starting an activity from a non-activity context needs a new task, or Android refuses
        // the start.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
