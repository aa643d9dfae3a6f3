/*
 * Binds the renvilix_card layout by hand. inflate attaches the layout to the parent, takes the
 * parent's last child as the root, and looks up each view by id into a field of the same role.
 * Callers then reach the views through the binding's properties, and getRoot returns that root.
 */
package office.card.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valreria.office.card.R

/**
 * The views of layout renvilix_card: the header (its title) and the line under it, the content
 * (loading, or the preview with icon, title and sub-title), the small card of an outdated artifact
 * and the default view.
 */
class RenvilixCardBinding private constructor(
    private val rootView: View,
    val headerContainer: View,
    val expandTitle: TextView,
    val line: View,
    val contentContainer: View,
    val renvilixLoading: View,
    val renvilixPreview: View,
    val renvilixPreviewIcon: ImageView,
    val renvilixGenerationTitle: TextView,
    val renvilixGenerationSubTitle: TextView,
    val layoutSmallRenvilixGeneration: View,
    val smallRenvilixGenerationIcon: ImageView,
    val smallRenvilixGenerationTitle: TextView,
    val defaultView: View,
    val defaultRenvilixIcon: ImageView,
) : ViewBinding {
    /**
     * Returns the inflated card itself, not the parent it was added to.
     */
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the card into [parent], as its last child. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): RenvilixCardBinding {
            // With attachToRoot true, inflate returns the parent rather than the new layout, which
            // is why the root is read back from the parent.
            inflater.inflate(R.layout.renvilix_card, parent, true)
            // Relies on the card being the newest child, so nothing may be added to the parent
            // between inflating and this line.
            val root = parent.getChildAt(parent.childCount - 1)
            // The arguments are positional and must follow the constructor's parameter order. Each
            // id is searched under root only, so views with the same id elsewhere in the parent
            // are never picked.
            return RenvilixCardBinding(
                root,
                root.findViewById(R.id.header_container),
                root.findViewById(R.id.expand_title),
                root.findViewById(R.id.line),
                root.findViewById(R.id.content_container),
                root.findViewById(R.id.renvilix_loading),
                root.findViewById(R.id.renvilix_preview),
                root.findViewById(R.id.renvilix_preview_icon),
                root.findViewById(R.id.renvilix_generation_title),
                root.findViewById(R.id.renvilix_generation_sub_title),
                root.findViewById(R.id.layout_small_renvilix_generation),
                root.findViewById(R.id.small_renvilix_generation_icon),
                root.findViewById(R.id.small_renvilix_generation_title),
                root.findViewById(R.id.default_view),
                root.findViewById(R.id.default_renvilix_icon),
            )
        }
    }
}
