/*
 * Shows the success toast after a wiki shortcut is created, on the current activity of the
 * RouteNavigator from Koin. When showAction is set, or the app is in lite mode, it shows plain
 * success text. Otherwise it adds a view action that navigates and then calls onClick.
 */
package wiki.shortcut

import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.R
import com.bytedance.ee.bear.list.homepage.navigation.NavigationEnum
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.util.info.AppInfoUtils
import com.norriren.component.universe_design.toast.UDToast
import com.norriren.component.universe_design.toast.ToastApi
import listconfig.FeatureSwitch
import org.koin.java.KoinJavaComponent

object WikiShortcutToast {

    @JvmStatic
    fun showCreateSuccessToast(pageType: Int, showAction: Boolean, tabPath: String, onClick: (() -> Unit)?) {
        val routeNavigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
        // Without a current activity, no toast is shown and onClick never runs.
        val activity = routeNavigator.getActivity() ?: return
        if (showAction || AppInfoUtils.isLiteMode()) {
            Toast.showSuccessText(activity, R.string.CreationMobile_Wiki_Shortcuts_CreateSuccessfully_Toast)
        } else {
            UDToast.build(activity)
                .setText(R.string.CreationMobile_Wiki_Shortcuts_CreateSuccessfully_Toast)
                .setIcon(Toast.getSuccessIcon())
                .setAction(R.string.CreationMobile_Wiki_ClickToView_Toast, object : UDToast.ActionListener {
                    override fun onClick(toast: ToastApi) {
                        // Page type 4 opens the space activity list; any other type opens the
                        // link at tabPath.
                        if (pageType == 4) {
                            // The destination tab depends on the feature switch: the sidebar drive
                            // entry when it is on, and my space when it is off.
                            val nav = if (FeatureSwitch.isSidebarNavigationEnabled()) NavigationEnum.SIDEBAR_DRIVE.id else NavigationEnum.MY_SPACE.id
                            routeNavigator.createCardForPath("/list/space/activity")
                                .withInt("extra_destination", nav).navigate()
                        } else {
                            routeNavigator.openUrl(tabPath)
                        }
                        // Runs after the navigation and only when the action is tapped; a null
                        // onClick is skipped.
                        onClick?.invoke()
                    }
                }).show()
        }
    }
}
