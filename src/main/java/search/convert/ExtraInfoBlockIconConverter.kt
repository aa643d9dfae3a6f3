package search.convert

import com.bytedance.lark.pb.search.v2.ExtraInfoBlockIcon
import com.ss.android.lark.pb.usearch.ExtraInfoBlockIcon as ServerExtraInfoBlockIcon

/** Copies the icon key and colour as they are. */
class ExtraInfoBlockIconConverter {

    fun convert(icon: ExtraInfoBlockIcon) = ServerExtraInfoBlockIcon.Builder()
            .icon_key(icon.icon_key)
            .color(icon.color)
            .build()
}
