/*
 * Binds a pinned audio message into its row. It sizes the audio view by duration, shows or hides
 * the recognized text, and restores playback progress from the shared SequnceAudioPlayer. A
 * provider for the message is registered under its cId, and a control delegate is attached that
 * drives the global OpusAudioPlayer and a floating wave popup. The popup window and wave bar are
 * fields shared by every holder this binder binds, so only one popup exists per binder. bind runs
 * the base binding first, then content, font and pin info, in that order.
 */
package pin.binder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.bucket.PinItem
import app.font.scale.ViewSizer
import app.message5.MessageDrawables
import com.norriren.component.ui.display.manager.zoom.LarkFont
import com.norriren.framework.ui.BasePopupWindow
import com.norriren.framework.utils.DeviceUtils
import com.ss.android.lark.audio.SequnceAudioPlayer
import com.ss.android.lark.audio.opus.OpusAudioPlayer
import com.ss.android.lark.chat.entity.message.content.AudioContent
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.R
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import com.ss.android.lark.pin.impl.v3.binder.viewholder.AudioViewNewHolder
import com.ss.android.lark.utils.UIHelper
import com.obralix.lark.platform.component.widget_biz_chatkeyboard.widget.AudioPlayerView
import com.obralix.lark.platform.component.widget_biz_chatkeyboard.widget.AudioWaveBar
import com.obralix.lark.platform.component.widget_biz_chatkeyboard.widget.PlayControlBar
import pin.tracking.PinAudioTracker
import view.ApiProxy
import java.util.ArrayList

class AudioMessageBinder(
    context: Context,
    private val caltaZoAdapter: CaltaZoAdapter?,
    listener: CaltaZoAdapter.PinItemListener?
) : BaseMessageBinder<AudioViewNewHolder>(context, listener) {

    /**
     * This is the third condition for showing recognized text. The other two are that the content
     * does not ask to hide it and that the text is non-empty.
     */
    private var showRecognizedText = false
    /**
     * Created lazily by showWavePopup together with popupWindow, then reused for every later
     * prepare or progress update.
     */
    private var waveBar: AudioWaveBar? = null
    private var popupWindow: BasePopupWindow? = null

    private fun bindAudioContent(holder: AudioViewNewHolder, position: Int, item: PinItem) {
        val message = item.getMessage()
        val audioContent = message.getContent() as AudioContent
        PinModule.getInstance().pinListNavigator.handleMessage(message, false)
        // Only when all three conditions hold does the text view become visible. Otherwise it is
        // GONE, so it takes no layout space.
        val shouldShowRecognizedText = !audioContent.isNeedHideText() &&
            !TextUtils.isEmpty(audioContent.getRecognizedText()) && showRecognizedText
        val audioWidth = getAudioWidth(audioContent.getDuration(), 140, 20)
        if (shouldShowRecognizedText) {
            holder.mRecognizedTv.setText(audioContent.getRecognizedText())
            holder.mRecognizedTv.setVisibility(View.VISIBLE)
        } else {
            holder.mRecognizedTv.setVisibility(View.GONE)
        }
        holder.mAudioView.setMinimumWidth(audioWidth)
        holder.mPlayControlBar.setDuration(audioContent.getDuration())
        holder.mUnreadTipsIv.setVisibility(View.GONE)
        // Horizontal padding is 12 dp with recognized text and 10 dp without it. Vertical padding
        // is 8 dp in both cases.
        if (shouldShowRecognizedText) {
            holder.mAudioView.setBackground(MessageDrawables.wrap(UIHelper.getDrawable(R.drawable.pin_audio_bg)))
            holder.mAudioView.setPadding(UIHelper.dp2px(12.0f), UIHelper.dp2px(8.0f), UIHelper.dp2px(12.0f), UIHelper.dp2px(8.0f))
        } else {
            holder.mAudioView.setBackground(MessageDrawables.wrap(UIHelper.getDrawable(R.drawable.pin_audio_bg)))
            holder.mAudioView.setPadding(UIHelper.dp2px(10.0f), UIHelper.dp2px(8.0f), UIHelper.dp2px(10.0f), UIHelper.dp2px(8.0f))
        }
        if (item.isHighlighted()) {
            holder.mAudioView.setBackground(MessageDrawables.wrap(UIHelper.getDrawable(R.drawable.pin_audio_bg)))
        }
        holder.mPlayControlBar.setDuration(audioContent.getDuration())
        // Progress is looked up by local file path in the shared sequence player, so a rebound row
        // shows where playback of that file had reached.
        val player = SequnceAudioPlayer.getOrCreateInstance(holder.mPlayControlBar.getContext())
        val playbackProgress = player.getPlaybackProgress(audioContent.getLocalFilePath())
        holder.mPlayControlBar.setProgress(playbackProgress)
        // This provider exposes the content's duration, path and progress to the sequence player.
        // Its playback callbacks go to the play control bar through a WaveBarProgressListener.
        val audioProvider = object : SequnceAudioPlayer.AudioProvider {
            private val progressListener = WaveBarProgressListener(holder.mPlayControlBar)

            override fun getDuration(): Int {
                return audioContent.getDuration()
            }

            override fun getLocalFilePath(): String? {
                return audioContent.getLocalFilePath()
            }

            override fun getPlaybackCallback(): OpusAudioPlayer.PlaybackCallback {
                return progressListener
            }

            override fun getMsgId(): String? = null

            override fun getProgress(): Int {
                return audioContent.getProgress()
            }
        }
        holder.mPlayControlBar.setTag(audioProvider)
        // The provider is registered under the message cId because getMsgId returns null. onPlay
        // later asks the player for the message by that same cId.
        player.registerProvider(message.getcId(), audioProvider)
        holder.mPlayControlBar.setListener(object : AudioPlayerView.AudioPlayerListener {
            override fun onClick(view: View) {}
        })
        holder.mPlayControlBar.setDelegate(object : PlayControlBar.ControlDelegate {
            override fun onPrepare() {
                // The wave popup opens only when wave bytes exist and an adapter was supplied. Any
                // current Opus playback is paused before the new audio is prepared.
                if (audioContent.getAudioWaveBytes() != null && !isContextMissing()) {
                    showWavePopup(holder.mPlayControlBar, true)
                    waveBar?.setWaveBytes(audioContent.getAudioWaveBytes())
                    waveBar?.setDurationText(holder.mPlayControlBar.getDurationText())
                }
                OpusAudioPlayer.getInstance().pause()
                PinAudioTracker.onAudioPrepare()
            }

            override fun onTogglePlay() {
                // A non-empty file path dismisses the wave popup, because showWavePopup is called
                // with show set to false.
                if (!TextUtils.isEmpty(audioContent.getLocalFilePath()) && !isContextMissing()) {
                    showWavePopup(holder.mPlayControlBar, false)
                }
                // When the Opus player already holds this file, the bar's progress is treated as a
                // percentage and playback resumes from it. For example, a bar at 40 seeks to 0.4.
                // Otherwise playback starts from scratch through onPlay.
                if (OpusAudioPlayer.getInstance().isCurrentSource(audioContent.getLocalFilePath())) {
                    audioContent.setProgress(holder.mPlayControlBar.getProgress().toInt())
                    OpusAudioPlayer.getInstance().seekTo((holder.mPlayControlBar.getProgress().toFloat()) / 100.0f)
                    OpusAudioPlayer.getInstance().resume()
                } else {
                    onPlay()
                }
            }

            override fun onPause() {
                OpusAudioPlayer.getInstance().pause()
            }

            override fun onPlay() {
                // The sequence player receives a list holding only this message's cId.
                val arrayList = ArrayList<String>()
                arrayList.add(message.getcId())
                player.playMessages(arrayList)
            }

            override fun onProgressChanged(progress: Int) {
                // The popup's wave bar follows progress only while the popup is showing. The
                // progress is always stored back into the content, which is what the provider's
                // getProgress returns later.
                if (popupWindow != null && popupWindow?.isShowing() == true && waveBar != null) {
                    waveBar?.setProgress(progress)
                    waveBar?.setDurationText(holder.mPlayControlBar.getDurationText())
                }
                audioContent.setProgress(progress)
            }
        })
    }

    // The width grows by one step for every further 10 seconds of audio, up to 6 steps.
    private fun getAudioWidth(durationMs: Int, baseWidth: Int, step: Int): Int {
        // Kotlin integer division truncates toward zero. So 35000 ms gives (35 - 1) / 10 = 3 steps
        // and 140 + 60 = 200 dp. Anything under 11 s gives 0 steps, and 0 ms gives -1 / 10 = 0. At
        // 100000 ms, 99 / 10 = 9 steps is capped at 6, giving 260 dp.
        val steps = (durationMs / 1000 - 1) / 10
        return UIHelper.dp2px(baseWidth + (if (steps > 6) 6 else steps) * step)
    }

    private fun isContextMissing(): Boolean {
        // A null adapter counts as a missing context, and the delegate then skips all popup
        // handling.
        return caltaZoAdapter == null
    }

    private fun applyRecognizedTextFont(holder: AudioViewNewHolder) {
        ViewSizer.setTextSizeByFont(holder.mRecognizedTv, LarkFont.HEADLINE)
    }

    private fun showWavePopup(anchor: View, show: Boolean) {
        // Both views are rebuilt if either one is null. The -2 sizes are WRAP_CONTENT, and
        // touching outside the popup dismisses it.
        if (waveBar == null || popupWindow == null) {
            waveBar = AudioWaveBar(context)
            popupWindow = BasePopupWindow(waveBar, -2, -2).apply {
                setOutsideTouchable(true)
            }
        }
        // An already showing popup is left in place rather than shown a second time.
        if (show && popupWindow?.isShowing() == false) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            // The popup sits 64 dp above the anchor's top when there is room below the status bar,
            // and 20 dp below it otherwise. At density 1 with a 24 px status bar, an anchor at
            // y=300 gives 236, while one at y=50 gives 70.
            val verticalOffset = if (location[1] > (DeviceUtils.getStatusHeight(context) + UIHelper.dp2px(64.0f))) {
                location[1] - UIHelper.dp2px(64.0f)
            } else {
                location[1] + UIHelper.dp2px(20.0f)
            }
            popupWindow?.let { popup ->
                ApiProxy.showAtLocation(popup, anchor, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, verticalOffset)
            }
        } else if (!show) {
            popupWindow?.dismiss()
        }
    }

    override fun bind(holder: AudioViewNewHolder, position: Int, item: PinItem) {
        // The base binding runs before the audio content is bound, and the pin info is bound last.
        super.bind(holder, position, item)
        bindAudioContent(holder, position, item)
        applyRecognizedTextFont(holder)
        bindPinInfo(holder, item)
    }

    override fun createViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): AudioViewNewHolder {
        val holder = AudioViewNewHolder.Factory.create(inflater, viewGroup)
        return holder
    }

    /**
     * Relays OpusAudioPlayer callbacks to the view it is given, which in this binder is the play
     * control bar.
     */
    class WaveBarProgressListener(private val waveBar: AudioPlayerView) : OpusAudioPlayer.PlaybackCallback {

        /**
         * Each callback is posted to the main looper, so the view is touched only on the main
         * thread whatever thread the player calls from.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun onProgress(progress: Float) {
            handler.post {
                waveBar.setProgress(progress)
            }
        }

        override fun pause() {
            handler.post {
                waveBar.onPlaybackPaused()
            }
        }

        override fun onReady() {
            // onReady puts the view into the same stopped state that stop does.
            handler.post {
                waveBar.onPlaybackStopped()
            }
        }

        override fun resume() {
            handler.post {
                waveBar.onPlaybackResumed()
            }
        }

        override fun start() {
            handler.post {
                waveBar.onPlaybackStarted()
            }
        }

        override fun stop() {
            handler.post {
                waveBar.onPlaybackStopped()
            }
        }
    }
}
