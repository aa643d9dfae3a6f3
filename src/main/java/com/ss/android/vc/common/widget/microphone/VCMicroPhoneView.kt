/*
 * A text button with three modes. Each mode sets the label and flips enabled and activated, so
 * state-list drawables and colours can style muted, unmuted and unavailable apart.
 */
package com.ss.android.vc.common.widget.microphone

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The rooms' microphone button: muted, speaking into the room named by its title, or unavailable
 * (no room audio), each shown by its text and state.
 */
class VCMicroPhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    enum class State { MUTED, UNMUTED, DISABLED }

    var state: State = State.MUTED
        private set

    fun showRoomsAudioMute() = show(State.MUTED, "Muted")

    /** Unmuted, in the room [title]. */
    fun showRoomsAudioUnMute(title: String) = show(State.UNMUTED, title)

    fun showRoomsAudioDisable() = show(State.DISABLED, "Unavailable")

    private fun show(state: State, label: String) {
        this.state = state
        text = label
        // Only the disabled mode turns enabled off, and only unmuted turns activated on.
        isEnabled = state != State.DISABLED
        isActivated = state == State.UNMUTED
    }
}
