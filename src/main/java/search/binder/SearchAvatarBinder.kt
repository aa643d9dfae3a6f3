/*
 * Adapts avatar-style search results for a list by building an avatar item view and delegating all
 * binding to a composed CommonBinder2. The init block wires six sub-binders into it, each covering
 * one part of the row. bindViewHolder only forwards position, item and holder to it.
 */
package search.binder

import android.content.Context
import android.view.ViewGroup
import com.ss.android.lark.chat.search.R
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.result.binder.CommonBinder2
import com.ss.android.lark.search.result.binder.configs.SearchBaseConfigBinder
import com.ss.android.lark.search.result.binder.configs.SearchInfoTagBinder
import com.ss.android.lark.search.result.binder.configs.SearchDecorationBinder
import com.ss.android.lark.search.result.binder.configs.SearchPositionBinder
import com.ss.android.lark.search.ui.result.BinderConfig
import com.ss.android.lark.search.ui.result.adapter.ViewDelegate
import com.ss.android.lark.search.ui.result.view.AvatarItemFrameViewWithMask
import search.result.binder.SearchSpaceIconBinder
import search.result.binder.SearchSpaceSubtitleBinder
import search.holder.AvatarViewHolder

public open class SearchAvatarBinder(private val config: BinderConfig) : ViewDelegate<SearchBaseInfo, AvatarViewHolder> {

    private val binder: CommonBinder2<SearchBaseInfo, AvatarViewHolder>

    init {
        binder = CommonBinder2(config.context, config.clickListener).apply {
            this.setActionBinder(SearchBaseConfigBinder(this.config, this@SearchAvatarBinder.config))
            this.setHeaderBinder(SearchSpaceIconBinder(this.config))
            this.setDecorationBinder(SearchDecorationBinder(this.config))
            this.setPositionBinder(SearchPositionBinder(this.config))
            this.setSubtitleBinder(SearchSpaceSubtitleBinder(this.config))
            this.setTagBinder(SearchInfoTagBinder(this.config))
        }
    }

    override fun bindViewHolder(holder: AvatarViewHolder, item: SearchBaseInfo, position: Int) {
        binder.bind(position, item, holder)
    }

    override fun createViewHolder(context: Context, group: ViewGroup, viewType: Int): AvatarViewHolder {
        val itemView = AvatarItemFrameViewWithMask(context).apply {
            // The middle component takes the in-chat resource style, and config.isEnabled sets the
            // middle frame state for every holder this delegate creates.
            item.middleComponent().applyStyle(context, R.style.ResourceMiddleComponentViewInChat)
            setMiddleFrameEnabled(config.isEnabled)
        }
        return AvatarViewHolder(itemView)
    }
}
