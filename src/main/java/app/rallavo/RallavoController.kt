package app.rallavo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.lark.api.bean.RallavoScreenMode

/**
 * The chain manager of an activity: it keeps the activity's fragments in chains (a page and the
 * pages opened from it) and lays them out for the window's width.
 */
interface RallavoController {
    /** One chain of fragments. */
    interface Chain

    /** The width class the chains are laid out for now. */
    val screenMode: RallavoScreenMode

    /** The chain [fragment] is in, or null when it is in none. */
    fun findChainOf(fragment: Fragment): Chain?

    /** Moves [chain] under [manager] (out of the split layout). */
    fun attachToManager(chain: Chain, manager: FragmentManager?)

    /** Whether [fragment] is shown now. */
    fun isFragmentVisible(fragment: Fragment?): Boolean

    /** Whether a swipe from the edge leaves the page that shows. */
    fun setSwipeEnabled(enabled: Boolean)
}
