package profile.userstatus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the inflated status row; all binding happens in UserStatusItemBinder.
 */
class UserStatusViewHolder(view: View) : RecyclerView.ViewHolder(view)
