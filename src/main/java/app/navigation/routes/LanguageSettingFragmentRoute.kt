package app.navigation.routes

import android.os.Bundle
import com.obralix.lark.component.navroute.fragment.FragmentDestinationSource
import com.ss.android.lark.setting.page.content.common.impl.locale.LanguageSettingFragment

/** The language settings page as a destination of the Rallavo router, with its arguments. */
class LanguageSettingFragmentRoute(args: Bundle) :
    FragmentDestinationSource(LanguageSettingFragment().apply { arguments = args })
