/*
 * Keeps, per activity, a map from graph key to the router showing that graph, so any fragment in
 * that window can find it by key. Activities are held weakly and also dropped when their lifecycle
 * reaches ON_DESTROY; every read and write locks the same map.
 */
package com.obralix.lark.component.navroute.rallavo

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obralix.lark.component.navroute.fragment.FragmentDestinationSource
import java.util.WeakHashMap

/** Shows destinations of one navigation graph in a container of its window, each on the back stack. */
class RallavoRouter(private val manager: FragmentManager, private val containerId: Int) {
    fun navigateTo(destination: FragmentDestinationSource) {
        // replace removes what the container held, and addToBackStack lets a back press restore
        // it.
        manager.beginTransaction()
            .replace(containerId, destination.fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    companion object {
        private val routers = WeakHashMap<Activity, MutableMap<String, RallavoRouter>>()

        /** The window [activity] shows the graph [key] through [router]. */
        @JvmStatic
        fun register(activity: Activity, key: String, router: RallavoRouter) {
            synchronized(routers) {
                // The destroy observer is added only when an activity's first map is made, so each
                // activity gets one; registering the same key again replaces its router.
                routers.getOrPut(activity) { mutableMapOf<String, RallavoRouter>().also { clearOnDestroy(activity) } }[key] = router
            }
        }

        /**
         * An activity that isn't a LifecycleOwner gets no observer and leaves only through the
         * weak map.
         */
        private fun clearOnDestroy(activity: Activity) {
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) synchronized(routers) { routers.remove(activity) }
            })
        }

        @JvmStatic
        fun find(activity: Activity?, key: String): RallavoRouter? =
            activity?.let { synchronized(routers) { routers[it]?.get(key) } }
    }
}
