/*
 * Wraps the inflated panel layout and looks up its header, title, three icons and content
 * container once, when built; instances come only from inflate.
 */
package com.bytedance.ee.bear.renvilix.superagent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bytedance.ee.bear.renvilix.R

/** The views of layout renvilix_superagent_panel: the header with its title row and icons, and the content below. */
class RenvilixSuperAgentPanelBinding private constructor(private val rootView: View) : ViewBinding {
    val headerContainer: FrameLayout = rootView.findViewById(R.id.renvilix_superagent_panel_header)
    val titleLayout: ConstraintLayout = rootView.findViewById(R.id.renvilix_superagent_panel_title_layout)
    val titleView: TextView = rootView.findViewById(R.id.renvilix_superagent_panel_title)
    val leftIcon: AppCompatImageView = rootView.findViewById(R.id.renvilix_superagent_panel_left_icon)
    val rightIcon: AppCompatImageView = rootView.findViewById(R.id.renvilix_superagent_panel_right_icon)
    val extraIcon: AppCompatImageView = rootView.findViewById(R.id.renvilix_superagent_panel_extra_icon)
    val contentContainer: FrameLayout = rootView.findViewById(R.id.renvilix_superagent_panel_content)

    /**
     * The inflated layout's root, which the panel returns from onCreateView.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The parent is used only for layout parameters and the root is not attached; the caller
         * adds it, as the panel does by returning it from onCreateView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): RenvilixSuperAgentPanelBinding =
            RenvilixSuperAgentPanelBinding(inflater.inflate(R.layout.renvilix_superagent_panel, parent, false))
    }
}
