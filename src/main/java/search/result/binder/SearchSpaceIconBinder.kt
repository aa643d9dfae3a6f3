/*
 * Fills the header avatar of a search result for space and wiki results. It takes the space info
 * out of the result and builds avatar metadata from it. It then styles the holder's avatar as a
 * padded, fit-centered square and hands it that metadata.
 */
package search.result.binder

import android.widget.ImageView
import app.docs.icon2.ContainerInfo
import avatar.meta.AvatarMeta2
import com.bytedance.lark.pb.basic.v1.Doc
import com.ss.android.lark.docs.icon.entity.IconShape
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchSpaceInfo
import com.ss.android.lark.search.dto.info.SearchWikiInfo
import com.ss.android.lark.search.result.binder.BinderConfig2
import com.ss.android.lark.search.result.binder.HeaderBinder
import search.holder.AvatarViewHolder
import ui.util.ViewUtils2

class SearchSpaceIconBinder(
    private val binderConfig: BinderConfig2) : HeaderBinder<SearchBaseInfo> {

    override fun bindHeader(holder: AvatarViewHolder, info: SearchBaseInfo) {
        // Wiki results carry their space info in a field. Other result types give null, so the
        // avatar meta is built with no name, shape, badge or icon.
        val spaceInfo = when (info) {
            is SearchWikiInfo -> info.spaceInfo
            is SearchSpaceInfo -> info
            else -> null
        }

        val avatarMetaBuilder = AvatarMeta2.AvatarMetaBuilder()
        if (spaceInfo != null) {
            avatarMetaBuilder.setName(spaceInfo.docUrl)
                .setShape(IconShape.SQUARE)
            avatarMetaBuilder.setBadge(
                    ContainerInfo(
                        isShortcut = if (spaceInfo.docType == Doc.Type.SHORTCUT) true else null,
                        isShare = spaceInfo.isShareFolder
                    )
                )
                .setMeta(spaceInfo.iconInfo)
        }
        // The same 3 dp padding, converted to pixels, goes on all four sides.
        val fileFolderPadding = ViewUtils2.dp2px(3)
        holder.avatar.item.avatarStyle().apply {
            size(42f)
            padding(fileFolderPadding, fileFolderPadding, fileFolderPadding, fileFolderPadding)
            scaleType(ImageView.ScaleType.FIT_CENTER)
            circle(false)
            meta(avatarMetaBuilder.build())
        }
    }
}
