/*
 * Shows handles through HandleProxy views added to parent, while the real handle views stay in
 * their own container with drawing suppressed. show marks both handles as ghosts, removes earlier
 * proxies and adds one proxy per handle. When the start handle's parent is a SelectionContainer,
 * it also listens to that container's layout and scroll events. Each event calls update, which
 * copies each handle's transform, size and screen position onto its proxy. clear removes the
 * proxies and the listeners.
 */
package selectionui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.norriren.common_selection.HandleFactory
import com.norriren.common_selection.SelectionContainer

class DefaultSelectionOverlay(
    private val parent: ViewGroup,
    private val factoryProvider: () -> HandleFactory
) : SelectionOverlay {

    private var startHandle: SelectionHandle? = null
    private var endHandle: SelectionHandle? = null
    private var startProxy: View? = null
    private var endProxy: View? = null
    private var container: SelectionContainer? = null

    /**
     * Guards against adding the same listeners twice and against removing listeners never added.
     */
    private var attached = false
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            update()
        }
    }
    private val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            update()
        }
    }

    private fun attachListeners() {
        if (container != null && !attached) {
            attached = true
            container?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
            container?.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
        }
    }

    private fun detachListeners() {
        if (!attached) return
        attached = false
        container?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        container?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
    }

    override fun show(
        startHandle: SelectionHandle,
        endHandle: SelectionHandle,
    ) {
        this.startHandle = startHandle
        this.endHandle = endHandle
        val temp = startHandle.getView().parent

        // Listeners are attached only when the start handle sits directly in a SelectionContainer;
        // otherwise proxies move only on explicit update calls.
        container = if (temp is SelectionContainer) {
            temp
        } else {
            null
        }
        markGhosts()
        // Removes proxies from an earlier show and resets attached, so attachListeners below can
        // register again.
        clear()
        createProxy(startHandle)
            .also { startProxy = it }
        createProxy(endHandle)
            .also { endProxy = it }
        attachListeners()
        update()
    }

    private fun createProxy(handle: SelectionHandle): View {
        val proxy = HandleProxy(
            handle.getView().context,
            handle
        )
        // Sized from the handle's current size, which may still be zero; syncProxy corrects it on
        // update.
        proxy.layoutParams = FrameLayout.LayoutParams(
            handle.getView().width,
            handle.getView().height
        )
        parent.addView(proxy)
        return proxy
    }

    private fun markGhosts() {
        startHandle?.setIsGhost(true)
        endHandle?.setIsGhost(true)
    }


    /**
     * Reused on every update, so no arrays are allocated per layout or scroll event.
     */
    private val tmpLocation = IntArray(2)
    private val parentLocation = IntArray(2)

    private fun syncProxy(source: View?, proxy: View?) {
        // Skips when either view is missing or the handle has no View parent, because the position
        // is measured from that parent.
        if (source == null || proxy == null || source.parent !is View) return
        proxy.pivotX = source.pivotX
        proxy.pivotY = source.pivotY
        proxy.rotation = source.rotation
        proxy.rotationX = source.rotationX
        proxy.rotationY = source.rotationY
        proxy.scaleX = source.scaleX
        proxy.scaleY = source.scaleY
        if (proxy.layoutParams.width != source.width ||
            proxy.layoutParams.height != source.height
        ) {
            proxy.layoutParams.width = source.width
            proxy.layoutParams.height = source.height
            proxy.requestLayout()
        }
        (source.parent as View).getLocationOnScreen(tmpLocation)
        parent.getLocationOnScreen(parentLocation)
        // View.x includes translation, so this is the handle's screen position; subtracting
        // parent's position gives proxy coordinates. E.g. handle parent at (100, 200), handle at
        // (30, 40) and parent at (0, 50) give (130, 190).
        val absX: Float = tmpLocation[0] + source.x
        val absY: Float = tmpLocation[1] + source.y
        val relX: Float = absX - parentLocation[0]
        val relY: Float = absY - parentLocation[1]
        proxy.x = relX
        proxy.y = relY
    }

    override fun update() {
        syncProxy(startHandle?.getView(), startProxy)
        syncProxy(endHandle?.getView(), endProxy)
    }

    override fun clear() {
        removeProxy(startProxy)
        removeProxy(endProxy)
        startProxy = null
        endProxy = null
        detachListeners()
    }

    private fun removeProxy(view: View?) {
        // Only views whose parent is a ViewGroup are removed; a proxy without a parent is left as
        // is.
        view?.parent?.let { if (it is ViewGroup) it.removeView(view) }
    }
}
