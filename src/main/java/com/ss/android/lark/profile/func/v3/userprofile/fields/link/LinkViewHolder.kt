package com.ss.android.lark.profile.func.v3.userprofile.fields.link

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A link row; the binder looks its views up on each bind. */
class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view)
