/*
 * Builds at most one mask rectangle, found by a depth-first search of the root's subtree for the
 * first PreviewHeaderView. The header must be visible on every ancestor up to the root and have a
 * nonzero size. The rectangle spans the root's full width and the header's height. Any failed
 * check returns an empty list.
 */
package preview.header

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.mask.MaskRegion
import app.mask.MaskRegionProvider
import com.ss.android.lark.chat.preview.components.view.PreviewHeaderView

object PreviewHeaderRectProvider : MaskRegionProvider {

    override fun getMaskRegions(root: View): List<MaskRegion> {
        val header = findPreviewHeader(root)
            ?.takeIf { isVisibleUnder(it, root) && it.width > 0 && it.height > 0 }
            ?: return emptyList()

        // Only layout `top` values are summed, so scroll and translation are not included. For
        // example, a header at top 40 inside a container at top 100 under the root gives 140, and
        // the rectangle covers 140 to 140 plus the header height.
        val top = header.sumTopOffset(root) ?: return emptyList()
        val rect = RectF(
            0f,
            top,
            root.width.toFloat(),
            top + header.height.toFloat()
        )
        return listOf(MaskRegion.LocalRect(rect))
    }

    /**
     * Pre-order search in child order, so a header nested earlier in the tree wins over later
     * siblings.
     */
    private fun findPreviewHeader(v: View): PreviewHeaderView? {
        if (v is PreviewHeaderView) return v
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                findPreviewHeader(v.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun isVisibleUnder(target: View, root: View): Boolean {

        var p: View? = target
        while (p != null) {
            // The root's own visibility is checked too, because this test runs before the identity
            // check.
            if (p.visibility != View.VISIBLE) return false
            if (p === root) return true
            p = p.parent as? View
        }
        // Reached when the parent chain ends without meeting the root, for example when the view
        // is detached or not a descendant of the root.
        return false
    }

    private fun View.sumTopOffset(root: View): Float? {
        var y = 0f
        var v: View? = this
        while (v != null && v !== root) {
            y += v.top.toFloat()
            v = v.parent as? View
        }
        // Null unless the walk actually reached the root.
        return y.takeIf { v === root }
    }
}
