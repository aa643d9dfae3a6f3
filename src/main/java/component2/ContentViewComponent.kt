package component2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A part of a page (a chat's input, its header) that works on one view of the page's content: the
 * view with the id [contentViewId] in the fragment's view. It has its own lifecycle, from
 * [attach] (set to the fragment, created, its view found) to [destroy].
 */
abstract class ContentViewComponent : LifecycleOwner {
    /** The id of the page's view the component works on. */
    open var contentViewId: Int = View.NO_ID

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /** The fragment of the page, from [attach] on. */
    var fragment: Fragment? = null
        private set

    private var contentView: View? = null

    val context: Context
        get() = getContentView().context

    /** The page's view the component works on; there is none before [attach]. */
    fun getContentView(): View =
        contentView ?: throw IllegalStateException("${javaClass.simpleName} is not attached to a view")

    /** Joins the component to the page's fragment and the fragment's root view. */
    fun attach(owner: Fragment, root: View) {
        fragment = owner
        onOwnerSet()
        registry.currentState = Lifecycle.State.CREATED
        onCreated()
        val view = root.findViewById<View>(contentViewId) ?: root
        contentView = view
        onViewCreated(view)
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun destroy() {
        if (registry.currentState == Lifecycle.State.INITIALIZED) return
        registry.currentState = Lifecycle.State.DESTROYED
        onDestroyed()
        contentView = null
        fragment = null
    }

    open fun onOwnerSet() {}

    open fun onCreated() {}

    open fun onViewCreated(view: View) {}

    open fun onDestroyed() {}
}
