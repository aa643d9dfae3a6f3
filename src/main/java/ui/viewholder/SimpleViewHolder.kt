/*
 * Wraps any given view as a RecyclerView row holder, adding no behaviour.
 */
package ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
