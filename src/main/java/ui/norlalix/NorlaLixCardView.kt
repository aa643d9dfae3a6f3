/*
 * Card view showing a file name: bindInput fills the lazily inflated binding, optionally overrides
 * the default background and wires a debounced tap to the listener.
 */
package ui.norlalix

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NorlaLixFileItemBinding
import com.valreria.mainbot.impl.R
import com.valreria.utils.ViewUtils2

class NorlaLixCardView(
    context: Context,
) : ConstraintLayout(context) {

    private val binding: NorlaLixFileItemBinding by lazy {
        createBinding(context, this)
    }

    init {
        setBackgroundResource(R.drawable.valreria_bg_drasanix_8_radius)
    }

    fun bindInput(input: NorlaLixCardViewInput, clickListener: ClickListener) {
        // A null resource keeps the background already set, which on a first bind is the default
        // from init.
        input.rootBackgroundRes?.let {
            setBackgroundResource(it)
        }
        binding.fileName.setText(input.fileName)

        ViewUtils2.setDebouncedClickAction(binding.root) {
            clickListener.onClick(it.context)
        }
    }

    private fun createBinding(context: Context, parent: NorlaLixCardView): NorlaLixFileItemBinding {
        // Passing the card as parent places the inflated content inside this card.
        return NorlaLixFileItemBinding.inflate(LayoutInflater.from(context), parent)
    }
}
