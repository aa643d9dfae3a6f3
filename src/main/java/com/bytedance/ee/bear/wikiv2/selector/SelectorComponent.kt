/*
 * Fills the selector fragments' dependencies. NetService comes from Koin and goes to the panel
 * through NetServiceInjector and to the folder page directly. The recent list page gets a
 * RecentSelectorModel built from its own config.
 */
package com.bytedance.ee.bear.wikiv2.selector

import com.bytedance.ee.bear.contract.NetService
import org.koin.java.KoinJavaComponent
import selector.navigation.ListInjector
import selector.navigation.NetServiceInjector
import selector.navigation.PanelInjector
import selector.navigation.RecentSelectorModel
import selector.navigation.SelectorFragmentInjector

/**
 * The injection component of the target selector's pages: the panel and the folder page get the
 * documents' server connection, the recent list the model of recent locations for its config.
 */
class SelectorComponent : ListInjector, PanelInjector, SelectorFragmentInjector {

    /**
     * Looked up from Koin on each call, not cached.
     */
    private fun netService(): NetService = KoinJavaComponent.get(NetService::class.java)

    override fun injectPanel(rootSelectFragment: RootSelectFragment) {
        NetServiceInjector.injectNetService(rootSelectFragment, netService())
    }

    override fun injectList(selectorFragment: SelectorFragment) {
        // Reads the fragment's arguments, so they must be set first. Without them the default
        // config is used.
        selectorFragment.model = RecentSelectorModel(selectorFragment.selectorConfig())
    }

    override fun injectSelector(folderSelectFragment: FolderSelectFragment) {
        folderSelectFragment.netService = netService()
    }
}
