/*
 * Builds a server SectionFooter from a Rust one, copying avatar key and text and converting the
 * action through ProtoConverter, with a null action left null.
 */
package search.convert

import com.bytedance.lark.pb.search.sections.v1.Action
import com.bytedance.lark.pb.search.sections.v1.SectionFooter
import com.ss.android.lark.pb.section.Action as ServerAction
import com.ss.android.lark.pb.section.SectionFooter as ServerSectionFooter

class SectionFooterConverter {

    fun convert(footer: SectionFooter) = ServerSectionFooter.Builder()
            .avatar_key(footer.avatar_key)
            .text(footer.text)
            .action(footer.action?.let { ProtoConverter.convert<Action, ServerAction>(it) })
            .build()
}
