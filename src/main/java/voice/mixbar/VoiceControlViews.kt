/*
 * Gathers the views a voice control bar needs: shared playback controls, plus two parallel panels,
 * one for a single voice and one for a mix, each with its own container, title and subtitle.
 */
package voice.mixbar

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.valreria.voice_setting.voice.mix.VoiceMixedView
import com.valreria.voice_setting.voice.mix.VoiceSingleView
import com.zenlafen.lottieadapter.LottieAdapterView

interface VoiceControlViews {
    val singleView: VoiceSingleView
    val mixView: VoiceMixedView

    val root: View
    val playIcon: ImageView
    val closeButton: View
    val progressBar: SeekBar

    val singleContainer: View
    val singleTitle: TextView
    val singleSubtitle: TextView
    val lottieView: LottieAdapterView
    val mixContainer: View
    val mixTitle: TextView
    val mixSubtitle: TextView
    val volumeBar: SeekBar
}
