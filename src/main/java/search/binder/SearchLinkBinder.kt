/*
 * Adapts link search results: it inflates the in-chat link item layout into a UrlPreviewViewHolder
 * and forwards each bind to one SearchLinkViewBinder, built from the config's context and click
 * listener.
 */
package search.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.lark.chat.search.R
import com.ss.android.lark.search.dto.info.SearchLinkInfo
import com.ss.android.lark.search.ui.result.BinderConfig
import com.ss.android.lark.search.ui.result.adapter.ViewDelegate
import urlpreview3.UrlPreviewViewHolder
import searchlink.SearchLinkViewBinder
import view.ApiProxy

class SearchLinkBinder(private val config: BinderConfig) : ViewDelegate<SearchLinkInfo, UrlPreviewViewHolder> {
    private val binder = SearchLinkViewBinder(config.context, config.clickListener)

    override fun bindViewHolder(holder: UrlPreviewViewHolder, item: SearchLinkInfo, position: Int) {
        binder.bind(position, item, holder)
    }

    override fun createViewHolder(context: Context, group: ViewGroup, viewType: Int): UrlPreviewViewHolder {
        // The parent group is passed with attach set to false, which leaves attaching to the list
        // that owns the holder.
        val view = ApiProxy.inflateView(
            LayoutInflater.from(context),
            R.layout.item_search_in_chat_link, group, false
        )
        return UrlPreviewViewHolder(view)
    }
}
