/*
 * Finds link matches in spannable text through the subclass's findSpans and turns each match into
 * a node with toResolvedInfo, pairing it with its text range. emptyResolver supplies a resolver
 * whose failed Result carries a null list.
 */
package richtext.anchor

import android.text.Spannable
import com.ss.android.lark.keyboard.edittext2.utils.LinkDetector
import keyboard.anchor.AnchorEditorContext
import richtext4.AnchorNode

abstract class SpanResolver<I : AnchorNode>(
        private val editorProvider: AnchorEditorProvider<I>,
        private val owner: AnchorEditorContext
) : Resolver<Spannable, List<SpanResolver.ResolvedUrl<I>>> {
    override fun resolve(input: Spannable): Resolver.Result<List<ResolvedUrl<I>>> {
        val spans = findSpans(input)
        // IntRange includes both ends, so the range runs one past the last matched character. For
        // example, a match starting at 4 with text length 3 gives 4..7.
        val resolvedSpans = spans.map { ResolvedUrl(toResolvedInfo(it), it.start..(it.start + it.text.length)) }
        // Success means at least one match was found. The list is returned even when it is empty.
        return Resolver.Result(resolvedSpans.isNotEmpty(), resolvedSpans)
    }

    abstract fun findSpans(input: Spannable): List<LinkDetector.LinkMatch>

    abstract fun toResolvedInfo(match: LinkDetector.LinkMatch): I

    data class ResolvedUrl<out I>(val info: I, val range: IntRange)

    companion object {
        fun <I: AnchorNode> emptyResolver(): Resolver<Spannable, List<ResolvedUrl<I>>> {
            // Never matches anything
            return object : Resolver<Spannable, List<ResolvedUrl<I>>> {
                override fun resolve(input: Spannable): Resolver.Result<List<ResolvedUrl<I>>> {
                    return Resolver.Result(false)
                }
            }
        }
    }
}
