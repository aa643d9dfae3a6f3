package app.fragmentcontext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import component2.ContentViewComponent
import java.util.Collections
import java.util.WeakHashMap

/** Each fragment's [VContext], kept while the fragment lives; and the fragment a page part is attached to. */
object FragmentVContext {
    private val contexts: MutableMap<Fragment, VContext> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun getVContext(fragment: Fragment): VContext = synchronized(contexts) {
        contexts[fragment] ?: VContext(fragment).also { context ->
            val lifecycle = fragment.lifecycle
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                contexts[fragment] = context
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) contexts.remove(fragment)
                })
            }
        }
    }

    /** The fragment [component] is attached to; it must be attached. */
    @JvmStatic
    fun getFragmentOf(component: ContentViewComponent): Fragment =
        component.fragment ?: throw IllegalStateException("${component.javaClass.simpleName} is not attached to a fragment")

    @JvmStatic
    fun getActivityOf(component: ContentViewComponent): FragmentActivity? = component.fragment?.activity
}
