/*
 * Supplies the About row to the settings framework. The row's view is built on first request and
 * then reused. Tapping the row shows a toast with the text that getDescription builds from the
 * package manager. SettingItemUtils decides whether the row is selected and enabled, and the
 * lifecycle callbacks do nothing.
 */
package aboutsetting

import android.content.Context
import com.ss.android.lark.R
import android.view.View
import android.widget.Toast
import com.obralix.lark.platform.component.widget_biz_setting.settingitem.TextSettingItemView
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.SettingItemUtils

/** The system settings page's "About" row: the app's name and version, shown when tapped. */
class AboutSettingItem(private val context: Context) : SettingItem {
    private var view: TextSettingItemView? = null

    override fun getKey(): String = "about"

    /**
     * The first call builds the view and stores it through also. Later calls return the same
     * instance, so the click listener is attached only once.
     */
    override fun getView(): View = view ?: TextSettingItemView.Builder(context)
        .title(context.getString(R.string.Lark_Setting_About))
        .onClickListener { Toast.makeText(context, getDescription(), Toast.LENGTH_SHORT).show() }
        .build().also { view = it }

    override fun create() {}

    override fun isSelected(): Boolean = SettingItemUtils.isItemVisible(this)

    override fun destroy() {}

    /** "<app name> <version name>", or the app name alone when the package has no version. */
    override fun getDescription(): String {
        val name = context.applicationInfo.loadLabel(context.packageManager).toString()
        // A failing package lookup becomes null here instead of throwing, and that leads to the
        // name-only result.
        val version = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        return if (version.isNullOrEmpty()) name else "$name $version"
    }

    override fun isEnable(): Boolean = SettingItemUtils.isItemEnabled(this)

    override fun pause() {}

    override fun resume() {}

    override fun start() {}

    override fun stop() {}
}
