/*
 * Inflates preview_native_view and holds its root and five child views as fields, and the caller
 * chooses whether the view is added to a parent.
 */
package app.renvilix.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.NativeViewContainer

/** The views of layout preview_native_view: the home page preview's title row (title, fold arrow) and its native view. */
class PreviewNativeViewBinding private constructor(
    val rootLayout: LinearLayout,
    val clickLayout: LinearLayout,
    val titleTv: TextView,
    val iconContainer: FrameLayout,
    val icon: TextView,
    val nativeViewContainer: NativeViewContainer
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PreviewNativeViewBinding {
            // Passing the parent while not attaching lets the parent build the root's layout
            // params from the XML, and addView then uses those params.
            val view = inflater.inflate(R.layout.preview_native_view, parent, false)
            // When attachToParent is true but there is no parent, nothing is added and the view is
            // still returned unattached.
            if (attachToParent) parent?.addView(view)
            // The cast throws if the layout's root is not a LinearLayout.
            val root = view as LinearLayout
            return PreviewNativeViewBinding(
                root, root.findViewById(R.id.clickLayout), root.findViewById(R.id.titleTv),
                root.findViewById(R.id.iconContainer), root.findViewById(R.id.icon), root.findViewById(R.id.nativeViewContainer)
            )
        }
    }
}
