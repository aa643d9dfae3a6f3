/*
 * Keeps watched items in sets keyed by the identity hash of their view's Context. Given such a
 * hash and a window position, refresh measures each matching view and passes the ratios it meets
 * to its item. refresh only finds items added through track, and its windowKey must be computed as
 * in register. Items whose views were collected are dropped by refresh and removeView.
 */
package view.exposure

import android.graphics.Rect
import android.os.Build
import android.util.SparseArray
import android.view.View

object ExposureTracker {
    // 以 Context 的 identityHashCode 为键
    private val exposureSets: SparseArray<MutableSet<ExposureItem>> = SparseArray()

    @Suppress("KotlinConstantConditions")
    private fun isVisibleEnough(
        visibleArea: Int,
        measuredArea: Int,
        ratio: Float
    ): Boolean {
        if (visibleArea <= 0 || measuredArea <= 0) return false
        // A negative ratio means the whole measured area; for 200x100 measured and ratio 0.5 the
        // target is 10000, so a visible rect of 200x60 (12000) passes.
        val tgt = measuredArea.toFloat() * (ratio.takeIf { it >= 0 } ?: 1F)
        val cur = visibleArea.toFloat()
        return cur >= tgt
    }

    private fun computeVisibleArea(view: View, ignoreFocus: Boolean): Int {
        // Views that are detached, hidden, transparent, empty or, unless ignoreFocus, in an
        // unfocused window count as zero area, which isVisibleEnough rejects.
        val ready = view.isAttachedToWindow && (view.hasWindowFocus() || ignoreFocus) && view.isShown &&
                view.width > 0 && view.height > 0 && view.alpha > 0
        return if (!ready) 0 else run {
            val rect = Rect()
            val visible = view.getGlobalVisibleRect(rect)
            // Uses the clipped on-screen rectangle, so a partly scrolled-off view yields less than
            // its measured area, which is the ratio's denominator.
            if (!visible) 0 else rect.height() * (rect.width())
        }
    }

    private fun computeMeasuredArea(view: View, ignoreFocus: Boolean): Int {
        val ready = view.isAttachedToWindow && (view.hasWindowFocus() || ignoreFocus) && view.isShown &&
                view.width > 0 && view.height > 0 && view.alpha > 0
        return if (!ready) 0 else run {
            view.measuredWidth * view.measuredHeight
        }
    }

    private fun isDescendantOf(view: View?, parent: View?): Boolean {
        // 视图已被回收时视为需要移除
        if (view == null) return true
        var viewParent: Any? = view
        // Walks up until reaching parent or a non-View parent such as the view root; a view equal
        // to parent also counts as a descendant.
        while (true) {
            if (viewParent !is View || parent == viewParent) {
                break
            }
            viewParent = viewParent.parent
        }
        return parent === viewParent
    }

    private fun refreshItems(items: MutableSet<ExposureItem>, position: Int) {
        var invalidItems: MutableSet<ExposureItem>? = null

        items.forEach { item ->
            if (!item.positions.contains(position)) {
                return@forEach
            } else {
                val view = item.viewRef.get()
                if (view == null) {
                    if (invalidItems == null) {
                        invalidItems = HashSet()
                    }
                    // Collected views are gathered and removed after the loop, since removing from
                    // the set while iterating it would throw.
                    invalidItems!!.add(item)
                } else {
                    val visibleArea = computeVisibleArea(view, item.isRepeatable)
                    val measuredArea = computeMeasuredArea(view, item.isRepeatable)
                    // Filtering keeps the descending order of item.ratios, which notifyRatios
                    // relies on.
                    val ratios = item.ratios.filter { ratio ->
                        isVisibleEnough(visibleArea, measuredArea, ratio)
                    }
                    if (ratios.isNotEmpty()) {
                        item.notifyRatios(item.getKey(), ratios.toFloatArray())
                    }
                }
            }
        }
        if (invalidItems != null) {
            items.removeAll(invalidItems!!)
        }
    }

    private fun register(view: View, item: ExposureItem) {
        val key = System.identityHashCode(view.context)
        // The set for a context is created on first registration; because it is a HashSet,
        // tracking the same item twice keeps one entry.
        val items = exposureSets[key] ?: HashSet<ExposureItem>().also { exposureSets.put(key, it) }
        items.add(item)
    }

    fun isTracked(view: View, key: String?): Boolean {
        val windowKey = System.identityHashCode(view.context)
        // If the view has several items, only the first in set order is compared with key; a null
        // key accepts any.
        return exposureSets[windowKey]?.firstOrNull {
            it.viewRef.get() == view
        }?.let {
            key == null || it.getKey() == key
        } ?: false
    }

    @Suppress("MemberVisibilityCanBePrivate", "unused")
    fun clearKey(key: Int) {
        exposureSets.remove(key)
    }

    fun track(item: ExposureItem) {
        // Does nothing if the view is already collected.
        val view = item.viewRef.get() ?: return
        register(view, item)
    }

    fun untrackView(view: View?) {
        // Exceptions, including those from a context with no registered set, are swallowed, so the
        // call then has no effect.
        kotlin.runCatching {
            if (view == null) return
            val key = System.identityHashCode(view.context)
            val items = exposureSets[key]
            // removeIf needs API 24, so older devices use an explicit iterator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                items.removeIf {
                    it.viewRef.get() == view
                }
            } else {
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().viewRef.get() == view) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    fun removeView(view: View?) {
        kotlin.runCatching {
            if (view == null) return
            // Emptied sets are removed by key after the loop so the index-based walk over the
            // SparseArray is not shifted.
            val reclaimed = mutableListOf<Int>()
            repeat(exposureSets.size()) {
                val k = exposureSets.keyAt(it)
                val v = exposureSets.valueAt(it)
                if (v != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        v.removeIf {
                            // Matches views inside the removed subtree plus any already collected,
                            // since isDescendantOf returns true for null.
                            isDescendantOf(it.viewRef.get(), view)
                        }
                    } else {
                        val iterator = v.iterator()
                        while (iterator.hasNext()) {
                            if (isDescendantOf(iterator.next().viewRef.get(), view)) {
                                iterator.remove()
                            }
                        }
                    }
                    if (v.isEmpty()) {
                        reclaimed.add(k)
                    }
                }
            }
            reclaimed.forEach {
                exposureSets.remove(it)
            }
        }
    }

    fun refresh(windowKey: Int, pos: Int) {
        val items = exposureSets.get(windowKey)
        if (items != null && items.size != 0) {
            refreshItems(items, pos)
        }
    }
}
