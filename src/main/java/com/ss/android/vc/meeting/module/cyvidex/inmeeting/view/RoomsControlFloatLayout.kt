package com.ss.android.vc.meeting.module.cyvidex.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import com.ss.android.vc.common.widget.VCFloatLayout

/** The float of the rooms controls (microphone and rooms buttons) over the meeting. */
class RoomsControlFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : VCFloatLayout(context, attrs)
