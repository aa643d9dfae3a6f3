/*
 * Gives every detail tab the same starting view, which a subclass replaces or fills.
 */
package com.ss.android.lark.mm.module.detail.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The base of a minutes detail tab: a page of the detail pager, an empty frame until the tab fills it. */
open class MmDetailBaseFragment : Fragment() {
    /**
     * Makes a fresh, empty FrameLayout from the inflater's context each time the view is created;
     * no layout resource is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)
}
