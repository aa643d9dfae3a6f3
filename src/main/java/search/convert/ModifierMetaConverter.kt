package search.convert

import com.bytedance.lark.pb.search.sections.v1.ModifierMeta
import com.ss.android.lark.pb.section.ModifierMeta as ServerModifierMeta

/** Copies the marked span and its text as they are. */
class ModifierMetaConverter {

    fun convert(meta: ModifierMeta) = ServerModifierMeta.Builder()
            .start(meta.start)
            .length(meta.length)
            .text(meta.text)
            .build()
}
