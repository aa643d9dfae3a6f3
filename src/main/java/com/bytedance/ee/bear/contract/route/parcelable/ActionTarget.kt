/*
 * Declares the wiki route's entry points as signatures only; each selector call takes a config,
 * navigation params and optional space or wiki data, all of which may be null.
 */
package com.bytedance.ee.bear.contract.route.parcelable

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.wikiv2.searchv2.EldeVikNavigationData
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import params.NavigationParams

/**
 * The wiki module's route target, looked up through Koin: opens the space/wiki selector from a
 * fragment or a context, and opens a wiki page from search or navigation data.
 */
interface ActionTarget {
    /**
     * Shows the selector hosted by a non-null fragment; the config, navigation params and both
     * data beans may each be null.
     */
    fun showSelectorInFragment(
        fragment: Fragment,
        config: SelectorConfig?,
        navigationParams: NavigationParams?,
        spaceData: SpaceSelectorBean?,
        wikiData: WikiSelectorBean?
    )

    /**
     * Shows the same selector as showSelectorInFragment, but started from a context, which may
     * itself be null here.
     */
    fun showSelectorInContext(
        context: Context?,
        config: SelectorConfig?,
        navigationParams: NavigationParams?,
        spaceData: SpaceSelectorBean?,
        wikiData: WikiSelectorBean?
    )

    /** True when the page was opened. */
    fun openWiki(context: Context?, navigationData: EldeVikNavigationData, extras: Bundle?, options: Int, fragment: Fragment?): Boolean
}
