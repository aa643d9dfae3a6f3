/*
 * Keeps one chain manager per activity. The manager is created on the first initChainManager or
 * getChainManager call and dropped on releaseChainManager, and every map access holds the map's
 * lock. isRunningInRallavo and the foreground lookups answer only while a manager exists. Screen
 * mode comes from the activity's current width in dp, and fragment managers and lifecycle owners
 * are the plain fragment ones.
 */
package rallavo.restrict

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.rallavo.RallavoController
import app.rallavo.RallavoLevelHolder
import com.ss.android.lark.api.bean.RallavoScreenMode
import java.util.WeakHashMap

/**
 * The program's Rallavo chains: one chain manager per activity that set one up, kept until the
 * activity releases it. Each fragment the activity shows is a chain of its own, in the activity's
 * fragment manager.
 */
class RallavoBridgeImpl : RallavoBridge {
    private val managers = WeakHashMap<FragmentActivity, ChainManager>()

    /**
     * A null activity, or one without a manager, counts as not running in Rallavo.
     */
    override fun isRunningInRallavo(fragmentActivity: FragmentActivity?): Boolean =
        fragmentActivity != null && synchronized(managers) { managers.containsKey(fragmentActivity) }

    override fun initChainManager(fragmentActivity: FragmentActivity) {
        getChainManager(fragmentActivity)
    }

    /**
     * getOrPut runs under the lock, so concurrent first calls for one activity share a single
     * manager.
     */
    override fun getChainManager(fragmentActivity: FragmentActivity): RallavoController =
        synchronized(managers) { managers.getOrPut(fragmentActivity) { ChainManager(fragmentActivity) } }

    override fun tryGetChainManager(fragmentActivity: FragmentActivity?): RallavoController? =
        fragmentActivity?.let { synchronized(managers) { managers[it] } }

    override fun releaseChainManager(fragmentActivity: FragmentActivity) {
        synchronized(managers) { managers.remove(fragmentActivity) }
    }

    /** No chain here asks for a screen orientation of its own. */
    override fun getScreenOrientationHandle(fragmentActivity: Fragment): RallavoLevelHolder? = null

    /**
     * Only while the activity has a manager: the last visible fragment in its fragment manager, or
     * null when none is visible.
     */
    override fun getForegroundRallavoNodePieceFragment(fragmentActivity: FragmentActivity): Fragment? =
        tryGetChainManager(fragmentActivity)?.let { fragmentActivity.supportFragmentManager.fragments.lastOrNull { it.isVisible } }

    /**
     * A fragment not yet added has no parent manager, so the activity's manager is used.
     */
    override fun getFragmentManagerInRallavo(fragmentActivity: FragmentActivity, fragment: Fragment): FragmentManager =
        if (fragment.isAdded) fragment.parentFragmentManager else fragmentActivity.supportFragmentManager

    override fun getFragmentLifecycleOwnerInRallavo(fragmentActivity: FragmentActivity, fragment: Fragment): ViewModelStoreOwner = fragment

    /**
     * The foreground fragment's id, which for a fragment added to a container is that container's
     * view id, given only when the fragment is resumed; otherwise null.
     */
    override fun getResumedChainRootFragmentContainerId(fragmentActivity: FragmentActivity): Int? =
        getForegroundRallavoNodePieceFragment(fragmentActivity)?.takeIf { it.isResumed }?.id

    private class ChainManager(private val activity: FragmentActivity) : RallavoController {
        private class FragmentChain(@Suppress("unused") val fragment: Fragment) : RallavoController.Chain

        var swipeEnabled = false
            private set

        override val screenMode: RallavoScreenMode
            get() {
                // Example: 599 dp is COMPACT, 600 and 700 dp are MEDIUM, 840 dp is EXPAND, and 0
                // or less is UNKNOWN.
                val width = activity.resources.configuration.screenWidthDp
                return when {
                    width <= 0 -> RallavoScreenMode.UNKNOWN
                    width < 600 -> RallavoScreenMode.COMPACT
                    width < 840 -> RallavoScreenMode.MEDIUM
                    else -> RallavoScreenMode.EXPAND
                }
            }

        /**
         * Each call builds a new chain object, so two calls for the same fragment return distinct
         * chains. Only fragments added to this very activity get one.
         */
        override fun findChainOf(fragment: Fragment): RallavoController.Chain? =
            if (fragment.isAdded && fragment.activity === activity) FragmentChain(fragment) else null

        /** There is no split layout here: each chain already sits in its activity's fragment manager. */
        override fun attachToManager(chain: RallavoController.Chain, manager: FragmentManager?) {
        }

        override fun isFragmentVisible(fragment: Fragment?): Boolean = fragment?.isVisible == true

        override fun setSwipeEnabled(enabled: Boolean) {
            swipeEnabled = enabled
        }
    }
}
