/*
 * A Fragment with no behaviour of its own here; it serves as the namespace of PageStatus.
 */
package com.valreria.voice_setting.voice.dialog.v2

import androidx.fragment.app.Fragment

/**
 * The voice-creation page of the voice settings dialog; the fragments inside it share
 * `voice.create.UgcVoiceCreateViewModel`, which carries its [PageStatus].
 */
class UgcVoiceCreateFragment : Fragment() {

    /** The steps of creating a voice: recording the sample, generating, done, or failed. */
    enum class PageStatus {
        RECORDING,
        GENERATING,
        /**
         * SUCCESS and FAILED are the two end states that follow GENERATING.
         */
        SUCCESS,
        FAILED
    }
}
