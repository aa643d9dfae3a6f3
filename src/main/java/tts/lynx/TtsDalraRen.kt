/*
 * Connects a Lynx player page with native TTS playback in both directions. Inbound, untyped
 * parameter maps are checked and routed: player actions go through actionHandlers to command
 * objects, seeks go to the controller's current item, and vibration goes to ClickReporter.
 * Outbound, the generate methods read the current item and play list from a TtsController and
 * package them as parameter objects, converting milliseconds to seconds. The object keeps only two
 * fixed maps, and all playback state is read from the controller passed to each call. Cover params
 * from generateCoverParams reach the page only when handed to generatePlayerParams.
 */
package tts.lynx

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.fragment.app.FragmentActivity
import app.runtime2.ClickReporter
import app.tts.command.OpenContentCommand
import app.tts.command.OpenPlaylistCommand
import app.tts.command.PauseCommand
import app.tts.command.SpeakerCommand
import app.tts.command.SpeedCommand
import app.tts.command.TtsCommand
import app.tts.command.TtsPlayNextCommand
import app.tts.command.TtsPlayPreviousCommand
import app.tts.command.TtsRemoveItemCommand
import app.tts.command.TtsResumeCommand
import app.tts.command.TtsStartPlayingCommand
import app.tts.command.TtsStateCommand
import app.tts.command.TtsStopCommand2
import collection.addOnce
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.TtsResult
import com.bytedance.ee.bear.tts.lynx.bean.TtsLynxPlayerAction
import com.bytedance.ee.bear.tts.lynx.bean.TtsLynxPlayingState
import com.bytedance.ee.bear.widgets.lottie.CCMLottieRes
import com.bytedance.ee.util.algorithm.StringUtils2
import com.bytedance.ee.util.ui.ScreenUtils
import com.norriren.framework.utils.DevEnvUtil
import com.ss.android.lark.appcontext.applifecycle.AppLifecycle
import com.ss.android.lark.utils.LarkContext
import log3.BearLogger
import tts.lynx.params.LynxSize
import tts.lynx.params.PlaybackProgress
import tts.lynx.params.TtsCoverParams
import tts.lynx.params.TtsPlayListItemParams
import tts.lynx.params.TtsPlayerParams
import tts.lynx.params.TtsPlaylistParams
import tts.playlist.TtsController
import tts.playlist.TtsResultCallback
import tts.playlist.getCurrentItem
import tts.playlist.getPlayList

/**
 * Lynx-Native桥梁层
 *
 * 提供Lynx页面和Native代码的交互能力，包括播放器指令分发等
 */
object TtsDalraRen {

    /**
     * Routes each of the twelve listed Lynx player actions to a command object; floating view
     * clicks go to TtsStateCommand and TERMINATE to TtsStopCommand2. An action missing here
     * reaches the throw-or-log branch in dispatchPlayerAction.
     */
    private val actionHandlers: Map<TtsLynxPlayerAction, TtsCommand> = mapOf(
        TtsLynxPlayerAction.START_PLAYING to TtsStartPlayingCommand,
        TtsLynxPlayerAction.RESUME to TtsResumeCommand,
        TtsLynxPlayerAction.PAUSE to PauseCommand,
        TtsLynxPlayerAction.CHANGE_SPEED to SpeedCommand,
        TtsLynxPlayerAction.CHANGE_SPEAKER to SpeakerCommand,
        TtsLynxPlayerAction.REMOVE_ITEM to TtsRemoveItemCommand,
        TtsLynxPlayerAction.ON_CLICK_FLOAT_VIEW to TtsStateCommand,
        TtsLynxPlayerAction.TERMINATE to TtsStopCommand2,
        TtsLynxPlayerAction.PLAY_PREVIOUS to TtsPlayPreviousCommand,
        TtsLynxPlayerAction.PLAY_NEXT to TtsPlayNextCommand,
        TtsLynxPlayerAction.OPEN_CONTENT to OpenContentCommand,
        TtsLynxPlayerAction.OPEN_PLAYLIST to OpenPlaylistCommand
    )

    /**
     * Collapses player states into three Lynx states: PREPARING and BUFFERING both become LOADING,
     * and every state other than PLAYING, IDLE included, becomes NOT_PLAYING.
     */
    fun toLynxPlayingState(state: IPlayer.State): TtsLynxPlayingState {
        return when (state) {
            IPlayer.State.PLAYING -> TtsLynxPlayingState.PLAYING
            IPlayer.State.PREPARING, IPlayer.State.BUFFERING -> TtsLynxPlayingState.LOADING
            else -> TtsLynxPlayingState.NOT_PLAYING
        }
    }

    /**
     * 根据[params]的指令，对[controller]进行相应的操作
     */
    fun dispatchPlayerAction(
        context: Context?,
        controller: TtsController?,
        params: Map<String, Any>?
    ) {
        // A null map ends the call after one log line, so no command runs and the controller is
        // not touched.
        if (params == null) {
            BearLogger.i("", "dispatchPlayerAction, params is null")
            return
        }

        // Only an Int stored under "action" is converted. Any other type, or a value for which
        // fromValue yields null, leaves action null.
        val action = (params["action"] as? Int)?.let {
            TtsLynxPlayerAction.fromValue(it)
        }
        // Unsupported values are logged exactly as received, before any conversion.
        if (action == null) {
            BearLogger.i("", "dispatchPlayerAction, param 'action' not supported: ${params["action"]}")
            return
        }

        val command = actionHandlers[action]
        // In debug builds an unmapped action throws IllegalStateException; in other builds it is
        // only logged and ignored.
        if (command == null) {
            if (DevEnvUtil.isDebugMode(LarkContext.getApplication())) {
                throw IllegalStateException("TtsLynxPlayerAction can't be handled: $action")
            }
            BearLogger.i("", "dispatchPlayerAction, TtsLynxPlayerAction can't be handled: $action")
            return
        }
        val passedToken = params["token"] as? String
        // The command gets the nullable context and controller as they are, along with the whole
        // params map, so it reads its own keys there. The result is only logged, with the token
        // passed through maskToken first.
        val result = command.handleAction(context, controller, params)
        BearLogger.i("", "dispatchPlayerAction, passedToken: ${StringUtils2.maskToken(passedToken)}, albumVM: $controller, action: $action, command: $command, result: $result")
    }

    /**
     * 根据[params]中的目标进度，对[controller]的当前条目执行 seek
     */
    fun dispatchSeekAction(
        controller: TtsController,
        params: Map<String, Any>?,
        callback: TtsResultCallback?
    ) {
        if (params == null) {
            BearLogger.i("", "dispatchSeekAction, params is null")
            return
        }

        // Any Number is accepted and truncated to whole seconds before scaling. For example, 12.7
        // becomes 12 and then 12000 ms.
        val targetSeconds = params["targetSeconds"] as? Number
        if (targetSeconds != null) {
            val progressMs = targetSeconds.toLong() * 1000L
            BearLogger.i("", "dispatchSeekAction, target progressMs: $progressMs")
            // When the controller has no current item, the seek is skipped and no callback fires.
            controller.getCurrentItem()?.seekTo(progressMs, SeekDispatchCallback(controller, callback))
        } else {
            BearLogger.w("", "dispatchSeekAction, param 'targetSeconds' not supported: ${params["targetSeconds"]}")
        }
    }

    // 执行震动命令：Android 10 以下只按时长震动，10 及以上按震动类型选择效果 id
    fun dispatchVibrateAction(params: Map<String, Any>?) {
        if (params == null) {
            BearLogger.w("", "dispatchVibrateAction, params is null.")
            return
        }

        // The type is matched exactly and case-sensitively below; a missing or non-String value
        // ends the call.
        val vibrateType = params["type"] as? String
        if (vibrateType == null) {
            BearLogger.w("", "dispatchVibrateAction, vibrateType not found.")
            return
        }
        val androidVersion = Build.VERSION.SDK_INT

        BearLogger.i("", "dispatchVibrateAction, type: $vibrateType, androidVersion: $androidVersion")

        // SDK level 29 is Android 10; below it the type is only logged and does not change the
        // vibration.
        if (androidVersion < 29) {
            ClickReporter.vibrate(LarkContext.getApplication(), 10)
        } else {
            // "heavy" and "rigid" share one effect id, while "medium" and any unrecognised type
            // both end up with 0.
            val effectId = when (vibrateType) {
                "soft" -> -1
                "light" -> 2
                "heavy", "rigid" -> 5
                "medium" -> 0
                else -> 0
            }
            ClickReporter.vibrateWithEffect(LarkContext.getApplication(), 10, effectId)
        }
    }

    // 获取最上面的FragmentActivity Activity
    fun findTopFragmentActivity(): FragmentActivity? {
        // If there is no top activity, or it is not a FragmentActivity, the as? cast yields null.
        val topActivity =
            AppLifecycle.getInstance().getTopActivity() as? FragmentActivity
        return if (topActivity != null) {
            BearLogger.i("", "findActivity, found topActivity: $topActivity, lifecycle: ${topActivity.lifecycle.currentState}")
            topActivity
        } else {
            BearLogger.e("", "findActivity, no available FragmentActivity.")
            null
        }
    }

    /**
     * Wraps the caller's callback so the controller receives every seek result through onResult
     * first, and only then the optional caller callback gets the same result.
     */
    private class SeekDispatchCallback(
        private val controller: TtsController,
        private val callback: TtsResultCallback?
    ) : TtsResultCallback {
        override fun onTtsResult(result: TtsResult) {
            BearLogger.i("", "dispatchSeekAction, result: $result")
            controller.onResult(result)
            callback?.onTtsResult(result)
        }
    }

    fun generateCoverParams(
        albumViewModel: TtsController?,
        maxWidthDp: Int,
        maxHeightDp: Int,
        minFontSizeSp: Int,
        maxFontSizeSp: Int,
        lineHeightRate: Float,
    ): TtsCoverParams {
        // With no controller or no current item, default TtsCoverParams are returned, as they also
        // are for a missing title below.
        val selectedVM = albumViewModel?.getCurrentItem()
        if (selectedVM == null) {
            BearLogger.i("", "generateCoverParams, selectedVM is null, albumVM: $albumViewModel")
            return TtsCoverParams()
        }
        val titleText = selectedVM.currentItemInfo.value?.docTitle

        if (titleText == null) {
            BearLogger.w("", "generateCoverParams, titleText is null or empty.")
            return TtsCoverParams()
        }

        // The box and font limits are converted to pixels once, so the fitting loop and
        // StaticLayout work in a single unit.
        val maxWidthPx = ScreenUtils.dpToPx(maxWidthDp)
        val maxHeightPx = ScreenUtils.dpToPx(maxHeightDp)
        val minFontSizePx = ScreenUtils.spToPx(minFontSizeSp)
        val maxFontSizePx = ScreenUtils.spToPx(maxFontSizeSp)

        val textPaint = TextPaint()
        textPaint.isAntiAlias = true  // 开启抗锯齿
        textPaint.textSize =
            maxFontSizePx.toFloat() // 设定初始字号，将从此号字体开始尝试匹配大小

        var textAlignment = Layout.Alignment.ALIGN_NORMAL
        // Shrinks the font one pixel per pass, starting at the max size, until the title laid out
        // at maxWidthPx fits the box. With max 24 px, min 12 px and a first fit at 20 px, it tries
        // 24 through 20 and stops. With no fit it exits at min minus one, here 11 px. A min of 0
        // or less skips the loop and keeps the max.
        while (minFontSizePx > 0 && textPaint.textSize >= minFontSizePx) {
            // lineHeightRate is the line spacing multiplier, with no added spacing and no font
            // padding.
            val layout =
                StaticLayout(
                    titleText,
                    textPaint,
                    maxWidthPx,
                    textAlignment,
                    lineHeightRate,
                    0f,
                    false
                )
            if (layout.width <= maxWidthPx && layout.height <= maxHeightPx) {
                break
            }
            textPaint.textSize = textPaint.textSize + (-1)
        }

        // The pixel size is truncated, converted back to sp and clamped to the caller's range, so
        // the 11 px no-fit case still reports minFontSizeSp.
        val resultFontSizePx = textPaint.textSize.toInt()
        val resultFontSizeSp =
            ScreenUtils.pxToSp(resultFontSizePx).coerceIn(minFontSizeSp, maxFontSizeSp)

        BearLogger.i("", "generateCoverParams, selectedVM: $selectedVM, maxWidthDp: $maxWidthDp, maxHeightDp: $maxHeightDp, minFontSizeSp: $minFontSizeSp, maxFontSizeSp: $maxFontSizeSp, " +
                "maxWidthPx: $maxWidthPx, maxHeightPx: $maxHeightPx, minFontSizePx: $minFontSizePx, maxFontSizePx: $maxFontSizePx, lineHeightRate: $lineHeightRate, " +
                "resultFontSizePx: $resultFontSizePx, resultFontSizeSp: $resultFontSizeSp")

        // 取当前条目的封面动画类型，缺省为 SEA_WAVE
        val lottieRes = selectedVM.currentItemInfo.value?.lottieRes ?: CCMLottieRes.SEA_WAVE

        // animationType comes from the resource's type, and the title font size is the fitted sp
        // value.
        return TtsCoverParams().apply {
            this.animationType = lottieRes.type
            this.titleColor = lottieTexts[lottieRes]
            this.titleFontSize = resultFontSizeSp
        }
    }

    fun generatePlayerParams(
        albumViewModel: TtsController?,
        size: LynxSize?,
        coverParams: TtsCoverParams?,
    ): TtsPlayerParams {
        // 获取当前播放器分发选中(且被播放器持有)的itemVM，可能为null
        val selectedVM = albumViewModel?.getCurrentItem()
        // Without a current item the page gets default player params, so the document fields and
        // timings keep their defaults.
        if (selectedVM == null) {
            BearLogger.i("", "getPlayerInitParams, selectedVM is null, albumVM: $albumViewModel")
            return TtsPlayerParams()
        }
        // When itemInfo is null, the document fields become null while the timings and state are
        // still filled in.
        val itemInfo = selectedVM.currentItemInfo.value
        return TtsPlayerParams().apply {
            this.token = itemInfo?.docToken
            this.title = itemInfo?.docTitle
            this.owner = itemInfo?.docOwner
            this.iconInfo = itemInfo?.docIconInfo

            // Millisecond values are divided as floats, so a duration of 65000 ms gives 65.0
            // seconds; a missing value counts as 0.
            this.totalSeconds = (selectedVM.duration.value ?: 0L) / 1000f

            // The progress pair is converted from ms to seconds one element at a time, so (1500,
            // 30000) gives (1.5, 30.0); missing progress becomes (0, 0).
            val loadedRangeMs = selectedVM.progress.value
            this.loadedRange = if (loadedRangeMs != null) {
                loadedRangeMs.first.toFloat() / 1000f to loadedRangeMs.second.toFloat() / 1000f
            } else 0f to 0f

            this.currentSeconds = (selectedVM.position.value ?: 0L) / 1000f

            // A missing state is treated as IDLE, which maps to NOT_PLAYING.
            val state = selectedVM.playerState.value ?: IPlayer.State.IDLE
            this.playingState = toLynxPlayingState(state)

            // The speed field is filled from the item's volume value and defaults to 1.
            this.speed = selectedVM.volume.value ?: 1f

            // coverInfo is only what the caller passes and may be null; this method does not call
            // generateCoverParams itself.
            this.coverInfo = coverParams

            this.speakerId = selectedVM.currentTone.value?.toneId

            this.size = size

            BearLogger.i("", "generatePlayerParams, title: ${this.title}, iconInfo(length): ${this.iconInfo?.length}, " +
                    "totalSeconds: ${this.totalSeconds}, loadedRangeSeconds: ${this.loadedRange}, currentSeconds: ${this.currentSeconds}, lynxPlayingState: ${this.playingState}, " +
                    "speed: ${this.speed}, coverInfo: ${this.coverInfo}, speakerId: ${this.speakerId}")
        }
    }

    fun generatePlaylistParams(albumViewModel: TtsController?): TtsPlaylistParams {
        // 获取当前播放器分发选中(且被播放器持有)的itemVM，可能为null
        val selectedVM = albumViewModel?.getCurrentItem()
        // The playlist token is the current item's doc token, which is null when there is no
        // controller or no current item; with no controller, no items are added either.
        val playlists: TtsPlaylistParams = TtsPlaylistParams().also { tts ->
            tts.setToken(selectedVM?.currentItemInfo?.value?.docToken)
        }

        albumViewModel?.getPlayList()?.forEach { itemVM ->
            val itemInfo = itemVM.currentItemInfo.value
            val state = itemVM.playerState.value ?: IPlayer.State.IDLE
            val position = itemVM.position.value ?: 0L
            val duration = itemVM.duration.value ?: 0L

            val item = TtsPlayListItemParams().apply {
                this.token = itemInfo?.docToken
                this.title = itemInfo?.docTitle
                this.owner = itemInfo?.docOwner
                this.iconInfo = itemInfo?.docIconInfo
                this.totalSeconds = duration / 1000f
                // 未在播放且距结尾不足 500ms 时进度记为 0
                this.currentSeconds = if (state == IPlayer.State.PLAYING ||
                    (duration - position) >= 500) position / 1000f else 0f
                // enable reflects whether the item's result, fetched with this call-site tag, is a
                // success.
                this.enable = itemVM.getResult("TtsLynxModel-generatePlaylistParams").isSuccess
                // Items are highlighted by matching currentToken against the current item; when
                // there is no current item, the comparison is against null.
                this.highlight = itemVM.currentToken == selectedVM?.currentToken
                this.playing = itemVM.playerState.value == IPlayer.State.PLAYING
            }
            BearLogger.i("", "generatePlaylistParams, title: ${item.title}, state: $state, iconInfo(length): ${item.iconInfo?.length}, " +
                    "totalSeconds: ${item.totalSeconds}, currentSeconds: ${item.currentSeconds}, isEnabled: ${item.enable}, " +
                    "isHighlighting: ${item.highlight}, isPlaying: ${item.playing}")
            // Items are appended through addOnce in the order getPlayList returns them.
            playlists.items.addOnce(item)
        }

        return playlists
    }

    fun generateProgressParams(albumViewModel: TtsController?): PlaybackProgress {
        val selectedVM = albumViewModel?.getCurrentItem()
        // Without a current item the page gets default progress params.
        if (selectedVM == null) {
            BearLogger.i("", "generateProgressParams, selectedVM is null, albumVM: $albumViewModel")
            return PlaybackProgress()
        }
        // Only the token and current position are sent, and logging is at debug level rather than
        // info.
        return PlaybackProgress().apply {
            setToken(selectedVM.currentItemInfo.value?.docToken)
            this.currentSeconds = (selectedVM.position.value ?: 0L) / 1000f
        }.also {
            BearLogger.d("", "generateProgressParams, title: ${selectedVM.currentItemInfo.value?.docTitle}, state: ${selectedVM.playerState.value}, progress: ${it.currentSeconds}")
        }
    }

    /**
     * Keyed by the three cover animations; any other CCMLottieRes gives a null titleColor in
     * generateCoverParams.
     */
    private val lottieTexts = mapOf(
        CCMLottieRes.SEA_WAVE to "",
        CCMLottieRes.SINE_WAVE to "",
        CCMLottieRes.FIREWORK to ""
    )
}
