/*
 * Answers feature-flag checks for the search UI. It asks a FeatureToggle service that the
 * constructor resolves once from the application, and each method looks up one fixed key. Five
 * methods return isEnable for their key directly. The time trouble-shoot check calls
 * isCurrentEnable instead. The URL icon check also logs its result.
 */
package search.flags

import android.app.Application
import app.di.resolveApplication
import app.repo2.FeatureToggle
import app.report7.ModuleLogger
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.LarkContext

class AvatarContainerOwner {
    companion object{
        private const val TAG = "modules/biz/search/search-ui/"
        private const val TAG_FG = "SearchUIFgUtils"
        private const val FG_SHORTCUT = "lark.search.app.shortcut.mobile"
        private const val FG_SEARCH_DEPARTMENT = "core.forward.search_department"
        private const val FG_SEARCH_LINK_CARD_FILTER = "search.message_filter.message_type.link_card"
        private const val FG_SEARCH_TIME_TROUBLE_SHOOT = "lark.search.time.trouble.shoot"
        private const val FG_SEARCH_FONT_SIZE_OPT = "lark.search.enable.search_font_size_opt"
        private const val FG_IS_URL_ICON_MORE_TYPES_ENABLE = "lark.search.url_icon.support_more_types"
    }

    /**
     * Resolved in init and never reassigned, so every check on this instance queries the same
     * service.
     */
    private val fgService: FeatureToggle

    init {
        // Building an instance needs LarkContext to already hold the application.
        val application: Application = LarkContext.getApplication()
        fgService = application.resolveApplication(FeatureToggle::class.java)
    }

    fun isSearchDepartmentEnabled(): Boolean {
        return fgService.isEnable(FG_SEARCH_DEPARTMENT)
    }

    fun isShortcutEnabled(): Boolean {
        return fgService.isEnable(FG_SHORTCUT)
    }

    fun isSearchFontSizeOptEnabled(): Boolean {
        return fgService.isEnable(FG_SEARCH_FONT_SIZE_OPT)
    }

    fun isLinkCardFilterEnabled(): Boolean {
        return fgService.isEnable(FG_SEARCH_LINK_CARD_FILTER)
    }

    fun isTimeTroubleShootEnabled(): Boolean {
        // Unlike the other checks, this one calls isCurrentEnable rather than isEnable.
        return fgService.isCurrentEnable(FG_SEARCH_TIME_TROUBLE_SHOOT)
    }

    /**
     * Writes to both ModuleLogger and Log on every call before returning the flag, so calling it
     * often adds log output each time.
     */
    fun isUrlIconMoreTypesEnabled(): Boolean {
        val enable = fgService.isEnable(FG_IS_URL_ICON_MORE_TYPES_ENABLE)
        val message = "$FG_IS_URL_ICON_MORE_TYPES_ENABLE enable is: $enable"
        ModuleLogger.d(TAG, "FgUtils", "29")
        Log.i(TAG_FG, message)
        return enable
    }
}
