/*
 * Builds a new SettingPageFragment on every call, sets the given bundle as its arguments, and
 * wraps it as the router's fragment destination.
 */
package settingroutes

import android.os.Bundle
import com.obralix.lark.component.navroute.fragment.FragmentDestinationSource
import com.ss.android.lark.setting.page.function.SettingPageFragment

/** The settings page as a destination of the Rallavo router, with its arguments. */
object SettingPageRoutes {
    fun toRoute(args: Bundle): FragmentDestinationSource =
        FragmentDestinationSource(SettingPageFragment().apply { arguments = args })
}
