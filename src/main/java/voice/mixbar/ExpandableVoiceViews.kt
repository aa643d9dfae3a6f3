/*
 * A mix voice binder that also exposes its expand icon view.
 */
package voice.mixbar

import android.view.View
import com.valreria.voice_setting.voice.mix.MixVoiceBinder

interface ExpandableVoiceViews : MixVoiceBinder {
    val expandIconView: View
}
