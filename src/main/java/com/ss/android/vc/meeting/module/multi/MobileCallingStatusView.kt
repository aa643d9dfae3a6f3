/*
 * A centred label with white text over a translucent black background whose corners can be
 * rounded; its text is set once from resources.
 */
package com.ss.android.vc.meeting.module.multi

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.vc.R

/**
 * The mark over a participant's tile while their phone is in a system call: a dimmed, rounded
 * cover with a word saying so. [MobileCallingStatusHelper] shows and hides it.
 */
class MobileCallingStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    /**
     * Alpha 0x99 is 153 of 255, so the cover is black at roughly 60% opacity.
     */
    private val cover = GradientDrawable().apply { setColor(Color.argb(0x99, 0, 0, 0)) }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        text = context.getString(R.string.View_G_PhoneCallInProgress)
        background = cover
    }

    fun setBackgroundRadius(radius: Int) {
        // The radius is in pixels; the same drawable is kept, so its colour stays.
        cover.cornerRadius = radius.toFloat()
        background = cover
    }
}
