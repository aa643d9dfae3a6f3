package com.valreria.common_ui.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row holder over a view binding; the row's view is the binding's root. */
open class BindingViewHolder(val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)
