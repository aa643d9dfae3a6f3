package com.ss.android.lark.picker.base.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A picker row with an avatar: the row's view and the avatar (with its selection box) in it.
 */
open class AvatarViewHolder(itemView: View, val avatarView: PickerAvatarView) : RecyclerView.ViewHolder(itemView)
