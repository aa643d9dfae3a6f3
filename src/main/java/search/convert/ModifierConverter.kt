package search.convert

import com.bytedance.lark.pb.search.sections.v1.Modifier
import com.bytedance.lark.pb.search.sections.v1.ModifierMeta
import com.ss.android.lark.pb.section.Modifier as ServerModifier
import com.ss.android.lark.pb.section.ModifierMeta as ServerModifierMeta

/** The kind crosses by its number; the meta goes through the central converter. */
class ModifierConverter {

    fun convert(modifier: Modifier) = ServerModifier.Builder()
            .type(modifier.type?.value?.let(ServerModifier.ModifierType::fromValue))
            .meta(modifier.meta?.let { ProtoConverter.convert<ModifierMeta, ServerModifierMeta>(it) })
            .build()
}
