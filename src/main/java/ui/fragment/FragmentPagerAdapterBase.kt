/*
 * Records each page's fragment by its item id. createFragment stores the fragments it makes, and
 * onBindViewHolder picks up fragments that the fragment manager restored, which createFragment
 * never saw. Subclasses supply the pages through newFragment.
 */
package ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

/**
 * A pager adapter that keeps each fragment it made under its item id ([fragments]), so a page's
 * fragment can be found again ([FragmentStateHelper]).
 */
abstract class FragmentPagerAdapterBase(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Keyed by getItemId(position), which equals the position unless a subclass overrides
     * getItemId.
     */
    val fragments = HashMap<Long, Fragment>()

    protected abstract fun newFragment(position: Int): Fragment

    /**
     * Final, so every new page passes through the recording step.
     */
    final override fun createFragment(position: Int): Fragment =
        newFragment(position).also { fragments[getItemId(position)] = it }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // FragmentStateAdapter adds its fragments under the tag "f" followed by the item id, so
        // this finds a fragment restored after recreation.
        activity.supportFragmentManager.findFragmentByTag("f" + holder.itemId)?.let { fragments[holder.itemId] = it }
    }
}
