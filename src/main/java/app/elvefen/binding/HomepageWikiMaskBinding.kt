/*
 * Inflates the wiki mask layout and keeps both its root and its mask view.
 */
package app.elvefen.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ss.android.lark.R

/** The views of layout homepage_wiki_mask: the mask over the home page's wiki feed. */
class HomepageWikiMaskBinding private constructor(
    private val rootView: FrameLayout,
    val homePageMask: View
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomepageWikiMaskBinding {
            // Inflation uses attachToRoot false, so the call returns the layout's own root, which
            // the FrameLayout cast needs; the root is then attached by hand. If attachToParent is
            // true but parent is null, the root stays detached.
            val root = inflater.inflate(R.layout.homepage_wiki_mask, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return HomepageWikiMaskBinding(root, root.findViewById(R.id.home_page_mask))
        }
    }
}
