package search.convert

import com.bytedance.lark.pb.search.sections.v1.Modifier
import com.bytedance.lark.pb.search.sections.v1.SectionHeader
import com.ss.android.lark.pb.section.Modifier as ServerModifier
import com.ss.android.lark.pb.section.SectionHeader as ServerSectionHeader

class SectionHeaderConverter {

    /**
     * Copies the title and avatar fields. The action is always set to null, and title modifiers
     * are converted one by one through ProtoConverter.
     */
    fun convert(header: SectionHeader) = ServerSectionHeader.Builder()
            .title(header.title)
            .avatar_key(header.avatar_key)
            .avatar_url(header.avatar_url)
            .action(null)
            .title_modifiers(header.title_modifiers?.map {
                // A null modifier list stays null; otherwise the converted modifiers are copied
                // into a new ArrayList in their original order.
                ProtoConverter.convert<Modifier, ServerModifier>(it)
            }?.let { ArrayList(it) })
            .build()
}
