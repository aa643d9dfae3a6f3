/*
 * The selector's first page builds one row per place the user may see for the config's scope, in a
 * fixed order, under a title row. Each row gets its icon when the item has one. Folder rows open
 * FolderSelectFragment through SelectorActivity, and space or wiki rows open SelectorFragment. A
 * page only opens when the host is a SelectorActivity.
 */
package com.bytedance.ee.bear.wikiv2.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.either.Wrapper
import app.ui4.UserComponent
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.wikiv2.R
import selector.navigation.CombinedSelectorItem
import selector.navigation.FolderSelectorItem
import selector.navigation.HiltWikiPanelFragment
import selector.navigation.SelectorItem
import selector.navigation.SpaceSelectorOption
import selector.navigation.WikiSelectorOption

/**
 * The selector's first page: the places a document may go for the config's scope (the drive
 * header, the shared space, the wiki when the tenant has wiki node management, my folders), each
 * shown only when visible for the user; a place opens its page.
 */
class RootSelectFragment : HiltWikiPanelFragment(), Wrapper {
    private val component = SelectorComponent()

    @JvmField
    var netService: NetService? = null

    override fun generatedComponent(): Any = component

    /** The entries of [config]'s scope, in the panel's order, that [user] may see. */
    fun visibleItems(config: SelectorConfig, user: UserComponent): List<SelectorItem> {
        val space = SpaceSelectorOption(config.selectorScope)
        val wiki = WikiSelectorOption(config.selectorScope, true)
        return listOf(CombinedSelectorItem(space, wiki), space, wiki, FolderSelectorItem(config.selectorScope))
            .filter { it.isVisible(user) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = SelectorPages.column(context)
        // The title row has height 0 and no click action.
        column.addView(SelectorPages.row(context, getString(R.string.selector_title), 0, null))
        for (item in visibleItems(SelectorPages.config(this), UserComponent(this))) {
            // A folder item opens the folder page and a space or wiki option opens the recent
            // list. Any item that matches neither gets a row with no click listener.
            val open: (() -> Unit)? = when (item) {
                is FolderSelectorItem -> { { (activity as? SelectorActivity)?.open(FolderSelectFragment()) } }
                is SpaceSelectorOption, is WikiSelectorOption -> { { (activity as? SelectorActivity)?.open(SelectorFragment()) } }
                else -> null
            }
            val row = SelectorPages.row(context, item.title(context), item.height(), open)
            // -1 stands for no icon.
            if (item.getIconRes() != -1) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, item.getIconRes()), null, null, null)
                // The icon gap is a quarter of the row height, so 48 px gives 12 px.
                row.compoundDrawablePadding = item.height() / 4
            }
            column.addView(row)
        }
        return column
    }
}
