/*
 * Handles a tap on the alias text: it records a field click for the item's id, then asks the
 * adapter's actions to start alias editing.
 */
package profile.alias

import android.view.View
import com.ss.android.lark.profile.statistics.ProfileStatistics

internal class AliasEditClickListener(private val item: AliasItem, private val aliasAdapter: AliasAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        ProfileStatistics.reportFieldClick(item.getItemId())
        aliasAdapter.actions.onEditAlias()
    }
}
