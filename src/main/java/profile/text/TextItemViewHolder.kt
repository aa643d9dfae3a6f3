/*
 * Plain holder for an inflated text row; TextItemBinder finds child views itself.
 */
package profile.text

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TextItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
