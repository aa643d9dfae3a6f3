/*
 * Keeps three maps keyed by the spec's view key: the spec, the context it was registered with, and
 * a deque of ready views. register stores the spec and context and fills the pool now or on a
 * later main-thread turn. createView takes the oldest pooled view, or builds one on the activity,
 * and then tops the pool back up. Pooled views are built on a MutableContextWrapper, so a view
 * that is handed out can be re-pointed at the activity that takes it.
 */
package app.nita.view

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.nita.api.NitaSchdulerType
import view.reuse.ReuseViewSpec

/**
 * Prebuilt views: each registered spec keeps a pool of up to its pool size of views, built by its
 * scheduler ahead of need on (a wrapper of) the context it was registered with, which is handed
 * over to the activity that takes the view.
 */
class NitaViewManager private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private val specs = HashMap<String, ReuseViewSpec>()
    private val pools = HashMap<String, ArrayDeque<View>>()
    private val contexts = HashMap<String, Context>()

    /** Registers [spec] under its key and fills its pool on [context] as its scheduler type says. */
    fun register(spec: ReuseViewSpec, context: Context) {
        val key = spec.getViewKey()
        specs[key] = spec
        contexts[key] = context
        when (spec.getSchedulerType()) {
            NitaSchdulerType.IMMEDIATE -> fill(key)
            // Any other scheduler type leaves the pool empty until the first createView.
            NitaSchdulerType.IDLE -> main.post { fill(key) }
        }
    }

    /** The number of views waiting in [key]'s pool. */
    fun pooled(key: String): Int = pools[key]?.size ?: 0

    /**
     * Hands out a view of the spec registered under [key] for [activity]: a pooled one when there is
     * one, else one built now; [bind] binds it to [pos]. The pool is filled again at once when
     * [isSync], else on the main thread afterwards. Null when no spec has that key.
     */
    fun createView(key: String, pos: Int, activity: Activity, bind: Boolean, isSync: Boolean): Any? {
        val spec = specs[key] ?: return null
        // Only views whose context is a MutableContextWrapper are re-pointed; fill always builds
        // them that way.
        val view = pools[key]?.removeFirstOrNull()?.also {
            (it.context as? MutableContextWrapper)?.baseContext = activity
        } ?: spec.getScheduler().create(spec, activity)
        if (bind) spec.bindView(view, activity, pos)
        // Each take is followed by a rebuild: with a pool size of 3, a taken view leaves 2, and
        // fill builds the third again.
        if (isSync) fill(key) else main.post { fill(key) }
        return view
    }

    private fun fill(key: String) {
        val spec = specs[key] ?: return
        val pool = pools.getOrPut(key) { ArrayDeque() }
        // Tops up to the pool size; a full pool, or a pool size of 0 or less, builds nothing.
        while (pool.size < spec.getPoolSize()) {
            // getValue throws when no context is stored, but fill only runs for keys that register
            // stored along with their context.
            pool.addLast(spec.getScheduler().create(spec, MutableContextWrapper(contexts.getValue(key))))
        }
    }

    companion object {
        @JvmStatic
        val instance: NitaViewManager = NitaViewManager()
    }
}
