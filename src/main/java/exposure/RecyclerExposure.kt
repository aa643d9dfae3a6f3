/*
 * Runs one check over the attached children from both a scroll listener and a layout listener. A
 * key enters the reported set only when onFullExposure returns true, so a declined item is offered
 * again at the next check. The set belongs to this binding alone, and the returned listeners are
 * what unbindExposure needs to stop it.
 */
package exposure

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.text.ExposureListeners

/**
 * Reports each item of the list once it shows whole: after every scroll and layout, each child that
 * lies fully inside the list and has an action is offered to [onFullExposure] under its data key;
 * a key whose exposure was taken (true) is not offered again.
 */
fun RecyclerView.bindFullExposure(
    onItemDataKey: (Int) -> Any,
    isItemHasAction: (Int, View) -> Boolean,
    onFullExposure: (Int, View) -> Boolean,
): ExposureListeners {
    val reported = HashSet<Any>()
    val check = {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val position = getChildAdapterPosition(child)
            // Bounds are measured against the list's full size, with padding ignored. In a
            // 1920-pixel-high list, a child from 1800 to 2000 fails until a 100-pixel scroll puts
            // it at 1700 to 1900.
            val whole = child.left >= 0 && child.top >= 0 && child.right <= width && child.bottom <= height
            if (position != RecyclerView.NO_POSITION && whole && child.width > 0 && child.height > 0 &&
                isItemHasAction(position, child)
            ) {
                val key = onItemDataKey(position)
                if (key !in reported && onFullExposure(position, child)) reported += key
            }
        }
    }
    val listeners = ExposureListeners(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = check()
        },
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> check() },
    )
    addOnScrollListener(listeners.scrollListener)
    addOnLayoutChangeListener(listeners.layoutListener)
    return listeners
}

/** Takes an exposure binding's listeners off the list (nothing for null). */
fun RecyclerView.unbindExposure(listeners: ExposureListeners?) {
    listeners ?: return
    removeOnScrollListener(listeners.scrollListener)
    removeOnLayoutChangeListener(listeners.layoutListener)
}
