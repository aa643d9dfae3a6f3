/*
 * Wraps one ImageView used as a title create icon, passing clicks through a debounced listener and
 * changing its tint, image and ConstraintLayout end anchor.
 */
package ui.create

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.valreria.utils.setDebouncedClickListener

class TitleCreateIconDelegate(
    private val icon: ImageView,
    layout: ConstraintLayout,
) {
    private val tag = "TitleCreateNewCvsDelegate"

    fun bindClickListener(clickListener: View.OnClickListener) {
        icon.setDebouncedClickListener(clickListener)
    }

    fun getViews(isCreatingRuleLimit: Boolean): List<View> {
        return listOf(icon)
    }

    /**
     * Removes any filter set by setTint, so the image shows its own colors again.
     */
    fun clearTint() {
        icon.clearColorFilter()
    }

    fun setTint(color: Int) {
        icon.setColorFilter(color)
    }

    fun setImageRes(res: Int) {
        icon.setImageResource(res)
    }

    /**
     * The icon must sit in a ConstraintLayout, because its layout params are cast to
     * ConstraintLayout.LayoutParams.
     */
    fun setEndToStart(id: Int) {
        icon.updateLayoutParams<ConstraintLayout.LayoutParams>{
            endToStart = id
        }
    }
}
