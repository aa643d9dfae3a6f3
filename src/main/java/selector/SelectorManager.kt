/*
 * Tracks which selectable text view in a RecyclerView list is selected and reacts to scrolling
 * around it. attach registers two scroll listeners and stores the reference menu and host, and
 * reset removes both listeners and clears all state, so reset needs the same RecyclerView to
 * unregister them. One listener drives a ScrollStateTracker whose start and stop callbacks toggle
 * suspended, but only for the restoreInfos entry keyed by selectedKey. The other forwards raw
 * scroll states to the selected view's text selector.
 */
package selector

import androidx.recyclerview.widget.RecyclerView
import app.selection.ScrollStateTracker
import com.valreria.evdanix.chat.component.bottom.reference.ReferenceMsgComponentView
import com.valreria.evdanix.view.MessageMenu
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.evdanix.view.textview.impl.SelectorTextView

class SelectorManager {
    var selectedKey: String? = null
    /**
     * Set when the tracker stops while the selected entry's view is detached with its selector,
     * and cleared when the tracker starts again.
     */
    private var suspended: Boolean = false
    private var referenceMenu: ReferenceMsgComponentView? = null
    /**
     * Keyed by block id; select drops the chosen block's entry, and onStart clears the whole map.
     */
    val restoreInfos = mutableMapOf<String, SelectorRestoreInfo>()
    private var selector: SelectorHost? = null
    private var scrollController: ScrollStateTracker? = ScrollStateTracker()

    init {
        scrollController?.setListener(object : ScrollStateTracker.Listener {
            override fun onResume() {
            }

            override fun onStart() {
                // Continues only when selectedKey is set, its entry exists, the view was detached
                // with its selector and the manager is suspended; every other case returns early.
                restoreInfos[selectedKey ?: return]?.also {
                    if (!it.isTextViewDetachedWithSelector || !suspended) {
                        return
                    }
                } ?: return
                hideReferenceMenu()
                restoreInfos.clear()
                suspended = false
            }

            override fun onStop() {
                // Mirror of onStart: suspends only when the entry exists, its view is detached
                // with its selector and the manager is not already suspended.
                restoreInfos[selectedKey ?: return]?.also {
                    if (!it.isTextViewDetachedWithSelector || suspended) {
                        return
                    }
                } ?: return
                suspended = true
            }
        })
    }

    fun attach(
        recyclerView: RecyclerView?,
        referenceMenu: ReferenceMsgComponentView?,
        selector: SelectorHost?,
    ) {
        // reset must receive this same RecyclerView to remove these exact listener instances.
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(selectorScrollListener)
        this.referenceMenu = referenceMenu
        this.selector = selector
        selectedKey = null
        suspended = false
        restoreInfos.clear()
    }

    fun select(selectedTextView: SelectorTextView, blockId: String) {
        restoreInfos.remove(blockId)
        // Reassigns only when the view differs, so selecting the same view again leaves the host
        // untouched.
        selector?.takeIf {
            it.selectorView != selectedTextView
        }?.apply {
            selectorView = selectedTextView
        }
        if (selectedTextView is CustomMarkdownTextView) {
            MessageMenu.attachMarkdownView(selectedTextView)
        }
    }

    private fun hideReferenceMenu() {
        // Hides the reference input only while a reference is still loading.
        referenceMenu?.takeIf {
            it.isReferenceLoading()
        }?.apply {
            hideReferenceInput()
        }
    }

    private fun onScrollStarted() {
        scrollController?.reset()
    }

    private fun onScrollStopped() {
        scrollController?.stop()
    }

    fun reset(recyclerView: RecyclerView?) {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.removeOnScrollListener(selectorScrollListener)
        // Clears the view on the host before dropping the host; in the reverse order the old view
        // would stay on the host.
        selector?.selectorView = null
        referenceMenu = null
        selector = null
        selectedKey = null
        suspended = false
        restoreInfos.clear()
    }

    /**
     * Dragging resets the tracker, idle stops it and any vertical movement starts it;
     * horizontal-only scrolls (dy == 0) never start it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    onScrollStarted()
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    onScrollStopped()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy != 0) {
                scrollController?.start()
            }
        }
    }

    /**
     * Handles only state changes, and does nothing while no view is selected.
     */
    private val selectorScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            selector?.selectorView?.textSelector?.onStateChanged(newState)
        }
    }
}
