/*
 * Builds one horizontal row per TableRole, in list order, laid out in code instead of inflated.
 * The table name takes the free width and the permission text sits at the row's end. RecyclerView
 * recycles the rows, so onBindViewHolder only swaps the two texts.
 */
package com.bytedance.ee.bear.renvilix.pro.roledetail

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.renvilix.pro.TableRole

/** The rows of a role's table permissions: each table's name and what the role may do with it. */
class RenvilixRoleTablePermAdapter(private val roles: List<TableRole>) :
    RecyclerView.Adapter<RenvilixRoleTablePermAdapter.Holder>() {

    /**
     * Keeps direct references to the two texts, so binding needs no view lookups.
     */
    class Holder(row: LinearLayout, val name: TextView, val perm: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * 12 dp in pixels, truncated: at density 2.0 this is 24 px on every side.
         */
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        val name = TextView(context)
        val perm = TextView(context)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Width 0 with weight 1 gives the name whatever width the permission text leaves.
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(perm)
        }
        return Holder(row, name, perm)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val role = roles[position]
        holder.name.text = role.tableName
        holder.perm.text = role.getPermDescV2(holder.itemView.context)
    }

    override fun getItemCount(): Int = roles.size
}
