/*
 * A horizontal row of icon, message, text button and close button. A caller fills it with
 * setMessage and setTipIcon, then adds it to a container with show. show and dismiss move the view
 * in and out of a parent, and isShowing only asks whether it has one. When the countdown is
 * wanted, show queues a runnable on the view that calls dismiss after five seconds. Every dismiss,
 * re-show or switch-off of the countdown cancels that runnable first.
 */
package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VcMsgInfo

/**
 * A meeting tip shown over the meeting's view: an icon, the message, a text button that jumps to
 * what the tip is about and a close button. With the countdown on it closes itself after
 * [COUNT_DOWN_MILLIS].
 */
class TipInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Hears the tip's text button, with the i18n key of the message it shows. */
    interface OnJumpListener {
        fun onJump(keyInfo: VcI18nKeyInfo?)
    }

    companion object {
        /**
         * Milliseconds that show waits before the queued dismiss runs.
         */
        const val COUNT_DOWN_MILLIS = 5000L
    }

    val iconView = ImageView(context)
    val messageView = TextView(context)
    val textButton = TextView(context)
    val closeButton = ImageView(context)

    var meetingId: String? = null
        private set
    var msgInfo: VcMsgInfo? = null
        private set
    private var iconType: Int = VcMsgInfo.IconType.INFO.value
    private var jumpListener: OnJumpListener? = null
    private var needCountDown = true
    /**
     * One runnable instance, so removeCallbacks can find and cancel the one that show queued.
     */
    private val countDown = Runnable { dismiss() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView)
        // Width 0 with weight 1 gives the message all the space the icon and buttons leave, which
        // pushes the buttons to the end.
        addView(messageView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(textButton)
        addView(closeButton)
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeButton.setOnClickListener { dismiss() }
        // Reads msgInfo at tap time, so the key is that of the latest setMessage. Without a
        // listener a tap does nothing.
        textButton.setOnClickListener { jumpListener?.onJump(msgInfo?.msg_i18n_key) }
        // Applies the INFO image, so a new tip has an icon before setTipIcon is called.
        setTipIcon(iconType)
    }

    /** The [VcMsgInfo.IconType] value of the icon shown. */
    fun getTipIcon(): Int = iconType

    /** The icon before the text, a [VcMsgInfo.IconType] value. */
    fun setTipIcon(type: Int) {
        iconType = type
        iconView.setImageResource(
            when (type) {
                // Warnings and errors share the alert image. Any other value, unknown ones
                // included, gets the info image.
                VcMsgInfo.IconType.WARNING.value, VcMsgInfo.IconType.ERROR.value -> android.R.drawable.ic_dialog_alert
                else -> android.R.drawable.ic_dialog_info
            }
        )
    }

    fun setTextButtonVisible(visible: Boolean) {
        textButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTextButtonTitle(title: String?) {
        textButton.text = title
    }

    /** Whether the tip closes itself after [COUNT_DOWN_MILLIS] once shown. */
    fun setNeedCountDown(need: Boolean) {
        needCountDown = need
        // Turning it back on starts no timer; the next show does.
        if (!need) removeCallbacks(countDown)
    }

    /** The message of the meeting [meetingId] that the tip shows; [listener] hears its text button. */
    fun setMessage(meetingId: String?, msgInfo: VcMsgInfo?, listener: OnJumpListener?) {
        this.meetingId = meetingId
        this.msgInfo = msgInfo
        this.jumpListener = listener
        // A null msgInfo clears the message text.
        messageView.text = msgInfo?.message
    }

    /** Puts the tip on top of [container] (moved there from where it showed before). */
    fun show(container: ViewGroup?) {
        if (container == null) return
        (parent as? ViewGroup)?.removeView(this)
        // The view leaves its old parent first because it may have only one, and addView throws
        // for a view that still has a parent.
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Cancels a timer from an earlier show, so a re-show restarts the full five seconds
        // instead of closing early.
        removeCallbacks(countDown)
        if (needCountDown) postDelayed(countDown, COUNT_DOWN_MILLIS)
    }

    /** True while the tip is on a container. */
    fun isShowing(): Boolean = parent != null

    /** Takes the tip off its container. */
    fun dismiss() {
        // Cancelled so that a timer left from show cannot fire after the tip is closed by hand.
        removeCallbacks(countDown)
        (parent as? ViewGroup)?.removeView(this)
    }
}
