/*
 * Bare holder for an inflated phone row; all binding happens in the binder.
 */
package profile.phone.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PhoneNumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
