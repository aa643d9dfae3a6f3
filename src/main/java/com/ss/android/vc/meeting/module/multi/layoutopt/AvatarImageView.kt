package com.ss.android.vc.meeting.module.multi.layoutopt

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A participant's avatar in the meeting's tiles and lists; the image is set by the avatar loaders. */
open class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr)
