package ui.fragment

import androidx.fragment.app.Fragment
import com.valreria.utils.logger.FLogger

object FragmentStateHelper {

    /**
     * Returns the adapter's fragment for the page at position, or null when the lookup throws.
     */
    fun getFragment(adapter: FragmentPagerAdapterBase, position: Int): Fragment? {
        return try {
            // Keyed by the item id for position, not by the position itself.
            adapter.fragments[adapter.getItemId(position)]
        } catch (e: Exception) {
            FLogger.e("FragmentStateAdapterHelper", "getFragmentByIndex error")
            null
        }

    }
}
