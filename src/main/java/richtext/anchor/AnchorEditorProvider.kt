/*
 * For one anchor node type and an AnchorEditorContext, supplies a resolver from anchor properties
 * to nodes, a resolver finding node matches in spannable text, and the editor for a node.
 */
package richtext.anchor

import android.text.Spannable
import com.ss.android.lark.widget.richtext.RichTextElement
import keyboard.anchor.AnchorEditorContext
import richtext4.AnchorNode

interface AnchorEditorProvider<I : AnchorNode> {

    fun resolveProperties(editor: AnchorEditorContext): Resolver<RichTextElement.AnchorProperty, I>

    fun resolveSpans(editor: AnchorEditorContext): Resolver<Spannable, List<SpanResolver.ResolvedUrl<I>>>

    fun createEditor(editor: AnchorEditorContext, node: I): AnchorEditor<I>

    fun getType(): Class<I>
}
