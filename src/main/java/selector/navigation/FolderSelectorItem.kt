/*
 * Describes the folder entry of the selector. Its visibility depends only on the SelectorScope
 * given at construction, and its other values come from SelectorDefaults or resources.
 */
package selector.navigation

import android.content.Context

import app.icon2.FileIconMapper
import app.runtime2.AppContextHolder
import app.ui4.UserComponent
import com.bytedance.ee.bear.list.selector.SelectorScope
import com.bytedance.ee.bear.wikiv2.R
import strings.SelectorStringIds

open class FolderSelectorItem(private val scope: SelectorScope): SelectorItem {

    override fun isVisible(userComponent: UserComponent): Boolean {
        // Visible for the ALL and SPACE_ONLY scopes and hidden for any other scope. userComponent
        // is never consulted.
        return scope == SelectorScope.ALL || scope == SelectorScope.SPACE_ONLY
    }

    override fun getWeight(): Float {
        return SelectorDefaults.getCornerRadius(this)
    }

    override fun getIconRes(): Int {
        // The folder drawable goes through FileIconMapper before it is returned.
        return FileIconMapper.mapIcon(R.drawable.ud_icon_file_folder_colorful)
    }

    override fun getColorRes(): Int {
        return SelectorDefaults.getInitialOffset(this)
    }

    override fun height(): Int {
        return SelectorDefaults.getItemHeight(this)
    }

    override fun title(context: Context): String {
        return AppContextHolder.application.getString(SelectorStringIds.folderTitleRes())
    }
}
