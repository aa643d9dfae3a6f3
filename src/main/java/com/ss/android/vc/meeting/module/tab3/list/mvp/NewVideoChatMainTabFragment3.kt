/*
 * Builds the meetings tab in code, not from a layout: a padded vertical column that holds only a
 * title and an empty-state message.
 */
package com.ss.android.vc.meeting.module.tab3.list.mvp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.maintab.export.BaseTabFragment
import com.ss.android.vc.R

/** The meetings tab: its title over the list of meetings, which holds none until one is had. */
class NewVideoChatMainTabFragment3 : BaseTabFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16dp converted to pixels: on a density-2 screen this is 32px, and the empty text's top
        // padding is four times that.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(context.getColor(R.color.vc_setting_page_bg))
            addView(TextView(context).apply {
                // The title and the empty text both use the vc_setting_text color, so the two
                // match.
                setText(R.string.Lark_Legacy_VideoMeetingsSideBarNew)
                textSize = 20f
                setTextColor(context.getColor(R.color.vc_setting_text))
            })
            addView(TextView(context).apply {
                // The id lets findViewById locate the empty-state view.
                id = R.id.vc_tab_empty
                setText(R.string.vc_tab_no_meetings)
                gravity = Gravity.CENTER
                setPadding(0, padding * 4, 0, 0)
                setTextColor(context.getColor(R.color.vc_setting_text))
            })
        }
    }
}
