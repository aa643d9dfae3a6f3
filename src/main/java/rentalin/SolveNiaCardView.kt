/*
 * Renders a research block's brief as Markdown inside a rounded card and sends taps and long
 * presses to a listener. The binding is inflated on first access, and bind then sizes the root to
 * the input's maximum width, renders the brief and wires the click handlers. A null block stops
 * bind at once; a null brief still sizes the card and sets the expand label, but renders nothing
 * and sets no handlers.
 */
package rentalin

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.base.text.DpSizes
import app.chat.actionbar.MarkdownRenderer
import app.fontsize.setAdjustedTextSize
import app.ui.binding.SolveNiaReportBinding
import com.valreria.mainbot.impl.R
import com.valreria.utils.applyRoundClip
import com.valreria.utils.setDebouncedClickAction
import markdown.MarkdownRenderFactory

class SolveNiaCardView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated on first use, which also attaches the layout to this card.
     */
    private val binding by lazy { inflateBinding(context, this) }

    fun bind(input: SolveNiaCardViewInput, listener: SolveNiaCardListener) {
        val researchBlock = input.getResearchBlock() ?: return
        val maxContentWidth = input.getMaxContentWidth()

        // The root's width is 0 before the first layout, so on the first bind the layout params
        // are always updated.
        if (binding.root.width != maxContentWidth) {
            binding.root.apply {
                updateLayoutParams {
                    width = maxContentWidth
                }
            }
        }

        binding.expandTip.text = resources.getText(R.string.valreria_solveNia_report_label_expand)
        researchBlock.brief?.run {
            // Text width is the card width minus 16dp on each side; for example, 1000px with 16dp
            // at 48px leaves 904px.
            val markdown = MarkdownRenderFactory.getInstance()?.render(
                context,
                maxContentWidth - (DpSizes.getDp16Px() * 2),
                this,
                true,
                MarkdownRenderer.createRichText(
                    context,
                    false,
                    false,
                    input.getMessage(),
                    DpSizes.getDp8Px(),
                    med = input.isTableHeaderEnabled()
                )
            )
            binding.markdownTextView.setMarkdown(markdown)
            binding.clickView.setDebouncedClickAction {
                listener.onCardClicked(context)
            }
            binding.clickView.setOnLongClickListener {
                listener.onCardLongClicked(context)
                // Returning true consumes the long press, so a click is not also sent.
                true
            }
            // Fires only after a non-null brief has been rendered.
            listener.onContentRendered()
        }
    }

    companion object {
        private fun inflateBinding(
            context: Context,
            cardView: SolveNiaCardView
        ): SolveNiaReportBinding {
            // Passing true adds the inflated views to this card.
            return SolveNiaReportBinding.inflate(LayoutInflater.from(context), cardView, true)
                .apply {
                    root.applyRoundClip(DpSizes.getDp8Px())
                    markdownTextView.setAdjustedTextSize(markdownTextView.textSize, false)
                    expandTip.setAdjustedTextSize(expandTip.textSize, false)
                }
        }
    }
}
