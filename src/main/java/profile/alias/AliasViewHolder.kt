/*
 * A plain ViewHolder wrapping the inflated alias row view.
 */
package profile.alias

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AliasViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
