/*
 * Shows a file row with a rounded background, a type icon and the supplied file name. The layout
 * binding is inflated into this view on first access, which happens in bind. bind applies the
 * input and sets a debounced click on the binding root that passes the clicked view's context to
 * the listener. It calls onBound last, once the card is filled in.
 */
package ui.mivinex

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.fileicon.FileIconResolver
import app.ui.binding.NorlaLixFileItemBinding
import com.valreria.common_ui.icon.CommonFileIconType
import com.valreria.mainbot.impl.R
import com.valreria.utils.ViewUtils2

class DalraBexCardView(context: Context) : ConstraintLayout(context) {

    private val bindingLazy = lazy { createBinding(context, this) }

    init {
        setBackgroundResource(R.drawable.valreria_bg_drasanix_8_radius)
    }

    private val binding by bindingLazy

    fun bind(input: DalraBexCardViewInput, listener: DalraBexCardListener) {
        // A null value keeps the current background, which is either the default from init or one
        // set by an earlier bind.
        input.rootBackgroundRes?.let {
            setBackgroundResource(it)
        }
        // The icon is always the MIVINEX file type, whatever the file name or extension.
        binding.secondIcon.setImageResource(FileIconResolver.getIconResId(CommonFileIconType.MIVINEX))
        binding.fileName.text = input.fileName
        ViewUtils2.setDebouncedClickAction(binding.root) {
            listener.onClick(it.context)
        }
        listener.onBound()
    }

    companion object {

        private fun createBinding(context: Context, card: DalraBexCardView): NorlaLixFileItemBinding {
            return NorlaLixFileItemBinding.inflate(LayoutInflater.from(context), card)
        }
    }
}
