package com.ss.android.vc.meeting.module.multi.whiteboard

import android.content.res.Configuration
import com.ss.android.lark.utils.LarkContext

/** What the whiteboard's views ask of the app. */
object WhiteBoardUtils {
    /** Whether the app shows its dark theme (the night mode is on). */
    @JvmStatic
    fun isDarkMode(): Boolean =
        LarkContext.getApplication().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}
