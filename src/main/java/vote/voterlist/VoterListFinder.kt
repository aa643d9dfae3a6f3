/*
 * Finds visible views with the voter_list id inside a given view and reports each one as a
 * full-width horizontal mask band. getMaskRegions starts a depth-first walk that treats the given
 * view as both the first node and the root. For each match, computeOffsetTop supplies its vertical
 * offset, and the band spans the root's whole width.
 */
package vote.voterlist

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.mask.MaskRegion
import app.mask.MaskRegionProvider
import com.ss.android.lark.vote.R

object VoterListFinder : MaskRegionProvider {

    private fun collectVoterRects(view: View, root: View, result: MutableList<MaskRegion>) {
        // Invisible or zero-size views are pruned together with their entire subtree.
        if (view.visibility != View.VISIBLE || view.width <= 0 || view.height <= 0) return
        if (view.id == R.id.voter_list) {
            val top = computeOffsetTop(view, root) ?: return
            val topF = top.toFloat()
            // For example, a 300px-tall list placed 120px below the root's top in a 1080px-wide
            // root gives the rect (0, 120, 1080, 420), ignoring the list's own horizontal bounds.
            result.add(MaskRegion.LocalRect(RectF(0f, topF, root.width.toFloat(), topF + view.height)))
            // Descent stops at a match, so a voter_list nested inside another voter_list adds no
            // extra region.
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectVoterRects(view.getChildAt(i), root, result)
            }
        }
    }

    // Walk up from target to root, accumulating view.top offsets.
    private fun computeOffsetTop(target: View, root: View): Float? {
        var y = 0f
        var v: View = target
        while (v !== root) {
            y += v.top
            // If the parent chain leaves the view hierarchy before reaching root, no offset exists
            // and the caller drops that view.
            v = v.parent as? View ?: return null
        }
        return y
    }

    override fun getMaskRegions(view: View): List<MaskRegion> {
        val result = mutableListOf<MaskRegion>()
        // Passing the view twice makes it the root, so all offsets are measured from its top; a
        // root that is itself a voter_list gets offset 0.
        collectVoterRects(view, view, result)
        return result
    }
}
