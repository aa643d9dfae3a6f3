/*
 * Declares the single factory call through which a voice input button is made, so callers depend
 * on this contract and not on any implementation.
 */
package voiceprovider

import android.content.Context
import androidx.annotation.DrawableRes
import ui.voicebutton.CommonButtonVoiceApi
import ui.voicebutton.CommonButtonVoiceConfig

/**
 * Makes the voice input button (found through the service loader): its icon, label and styling,
 * the longest recording and the template of its remaining-time text.
 */
interface CommonButtonVoiceProvider {
    fun createView(
        context: Context,
        config: CommonButtonVoiceConfig?,
        @DrawableRes iconRes: Int,
        label: String?,
        duration: Long,
        template: String,
    ): CommonButtonVoiceApi
}
