/*
 * Implements ActionTarget by forwarding each call to a static manager: selector requests go to
 * SelectorNavigationManager, either with a Fragment or with a Context, and opening a wiki goes to
 * EldeVikNavigationManager.open. It holds no state and neither checks nor alters any argument, so
 * nulls reach the managers exactly as given.
 */
package wiki.selector

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.contract.route.parcelable.ActionTarget
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.wikiv2.searchv2.EldeVikNavigationData
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikNavigationManager
import params.NavigationParams
import selector.navigation.SelectorNavigationManager

class WikiSelectorNavigator : ActionTarget {
    override fun showSelectorInFragment(
        fragment: Fragment,
        config: SelectorConfig?,
        navigationParams: NavigationParams?,
        spaceData: SpaceSelectorBean?,
        wikiData: WikiSelectorBean?
    ) {
        // Hands the fragment on together with all selector data untouched; how a null config or
        // null data is handled is up to SelectorNavigationManager.
        SelectorNavigationManager.navigateToSelectorActivityByFragment(
            fragment,
            config,
            navigationParams,
            spaceData,
            wikiData
        )
    }

    override fun showSelectorInContext(
        context: Context?,
        config: SelectorConfig?,
        navigationParams: NavigationParams?,
        spaceData: SpaceSelectorBean?,
        wikiData: WikiSelectorBean?
    ) {
        // This is the same forwarding as above, but with a nullable Context in place of the
        // Fragment, sent to the ByActivity entry point.
        SelectorNavigationManager.navigateToSelectorActivityByActivity(
            context,
            config,
            navigationParams,
            spaceData,
            wikiData
        )
    }

    /**
     * Every argument is passed on unchanged to EldeVikNavigationManager.open, and its result is
     * returned.
     */
    override fun openWiki(
        context: Context?,
        navigationData: EldeVikNavigationData,
        extras: Bundle?,
        options: Int,
        fragment: Fragment?
    ) = EldeVikNavigationManager.open(
                context, navigationData, extras, options, fragment
            )
}
