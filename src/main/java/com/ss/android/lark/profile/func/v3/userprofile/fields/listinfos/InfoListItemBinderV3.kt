package com.ss.android.lark.profile.func.v3.userprofile.fields.listinfos

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The rows of an info list field ([InfoListItemModel]). */
object InfoListItemBinderV3 {
    /** A row of an info list; its binder looks its views up on each bind. */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
