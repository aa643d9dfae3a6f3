package com.ss.android.lark.team.common

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A team list row that keeps the view binding of its layout. */
open class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
