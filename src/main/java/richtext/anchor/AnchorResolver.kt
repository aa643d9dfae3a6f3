/*
 * Turns an anchor property into a node of type I. resolve asks the subclass's matchesProperty
 * first, and only when it returns true does it call createAnchor and wrap the node in a successful
 * Result. Otherwise the Result fails and carries a null value.
 */
package richtext.anchor

import com.ss.android.lark.widget.richtext.RichTextElement
import keyboard.anchor.AnchorEditorContext
import richtext4.AnchorNode

abstract class AnchorResolver<I : AnchorNode>(private val editor: AnchorEditorContext) :
        Resolver<RichTextElement.AnchorProperty, I> {

    override fun resolve(input: RichTextElement.AnchorProperty): Resolver.Result<I> {
        return when {
            !matchesProperty(input) -> Resolver.Result(success = false)
            else -> Resolver.Result(success = true, value = createAnchor(input))
        }
    }

    abstract fun matchesProperty(input: RichTextElement.AnchorProperty): Boolean

    abstract fun createAnchor(input: RichTextElement.AnchorProperty): I

    companion object
}
