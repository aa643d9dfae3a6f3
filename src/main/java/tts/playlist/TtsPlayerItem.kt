/*
 * Wraps one document's TTS playback as a small state machine held in LiveData. load sets
 * PREPARING, fetches through TtsServer.load, records the timing, ends in PREPARED or ERROR, and
 * then calls back. requestPlay, the token loaders, reload, setTone and the scene loaders all go
 * through load. pause, seekTo and setSpeed only change state or values. requestPlay first fires
 * onPlayRequested, so the owning playlist makes this item current before playing. Every result is
 * kept by token for getResult.
 */
package tts.playlist

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.tts.m3u8.TtsM3U8Segment
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.ITtsRecorder
import com.bytedance.ee.bear.tts.TtsLoadScene
import com.bytedance.ee.bear.tts.TtsResult
import com.bytedance.ee.bear.tts.tone.TtsToneBean
import tts.recorder.TtsPlayRecorder

/**
 * One document on the TTS playlist: its audio is loaded from the TTS server ([TtsServer]) for a scene
 * and tone, then played, paused, sought and sped up; its state is published as live data.
 */
class TtsPlayerItem(info: TtsItemInfo) : TtsService2 {
    /** Told when this item is asked to play, so the playlist makes it current. */
    internal var onPlayRequested: ((TtsService2) -> Unit)? = null

    /**
     * Only currentToken is ever written here, so other tokens always miss.
     */
    private val results = HashMap<String, TtsResult>()
    /**
     * Created on the first load or the first getRecorder call.
     */
    private val playRecorder: ITtsRecorder by lazy { TtsPlayRecorder(info.docToken, 0) }

    private val playState = MutableLiveData<TtsM3U8Segment?>()
    private val scene = MutableLiveData<TtsLoadScene?>()
    private val toneList = MutableLiveData<List<TtsToneBean?>?>()
    private val tone = MutableLiveData<TtsToneBean>()
    /**
     * Duration starts at 0, so seekTo fails until a load succeeds.
     */
    private val positionMs = MutableLiveData(0L)
    private val durationMs = MutableLiveData(0L)
    private val info = MutableLiveData(info)
    /**
     * The pair is position first, then duration, both in milliseconds.
     */
    private val progressMs = MutableLiveData(0L to 0L)
    private val speed = MutableLiveData(1f)
    /**
     * The state starts at IDLE, so the first requestPlay loads the audio.
     */
    private val state = MutableLiveData(IPlayer.State.IDLE)

    override val currentToken: String = info.docToken
    override val currentTone: LiveData<TtsToneBean> get() = tone
    override val position: LiveData<Long> get() = positionMs
    override val duration: LiveData<Long> get() = durationMs
    override val currentItemInfo: LiveData<TtsItemInfo> get() = this.info
    override val progress: LiveData<Pair<Long, Long>> get() = progressMs
    override val volume: LiveData<Float> get() = speed
    override val playerState: LiveData<IPlayer.State> get() = state

    /** Plays at once when the audio is loaded; else loads it first and plays when the load succeeds. */
    override fun requestPlay(ttsResultCallback: TtsResultCallback) {
        // The hook fires before the state check, so the playlist switches to this item even if the
        // load then fails.
        onPlayRequested?.invoke(this)
        when (state.value) {
            // From PREPARED, PAUSED or PLAYING the state just becomes PLAYING, without loading
            // again. Any other state, including IDLE, ERROR and STOPPED, goes through load.
            IPlayer.State.PREPARED, IPlayer.State.PAUSED, IPlayer.State.PLAYING -> {
                state.value = IPlayer.State.PLAYING
                ttsResultCallback.onTtsResult(TtsResult(TtsResult.Code.SUCCESS))
            }
            else -> load(TtsLoadScene.PLAY) { result ->
                if (result.isSuccess) state.value = IPlayer.State.PLAYING
                // On failure the state stays ERROR as set by load, and the caller gets the failure
                // result.
                ttsResultCallback.onTtsResult(result)
            }
        }
    }

    override fun loadByToken(token: String, ttsResultCallback: TtsResultCallback) {
        // A foreign token fails without touching any state.
        if (token != currentToken) {
            ttsResultCallback.onTtsResult(TtsResult(TtsResult.Code.FAILED, "this item plays another document"))
            return
        }
        load(TtsLoadScene.PLAY, ttsResultCallback::onTtsResult)
    }

    override fun loadByScene(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) =
        load(scene, ttsResultCallback::onTtsResult)

    /** Starts again from the beginning. */
    override fun reload(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) {
        // The position is reset to 0 before the audio is loaded again.
        setPosition(0L)
        load(scene, ttsResultCallback::onTtsResult)
    }

    /**
     * The token must be this item's own; the playlist's prefetch passes the item's currentToken,
     * so it matches.
     */
    override fun loadNext(token: String, ttsResultCallback: TtsResultCallback) = loadByToken(token, ttsResultCallback)

    override fun switchScene(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) =
        load(scene, ttsResultCallback::onTtsResult)

    override fun loadPrevious(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback) =
        load(scene, ttsResultCallback::onTtsResult)

    override fun pause() {
        // Only PLAYING becomes PAUSED, so a pause during PREPARING or IDLE changes nothing.
        if (state.value == IPlayer.State.PLAYING) state.value = IPlayer.State.PAUSED
    }

    /** Refused before the audio is loaded and outside 0..duration. */
    override fun seekTo(position: Long, ttsResultCallback: TtsResultCallback) {
        val total = durationMs.value ?: 0L
        // Both ends are inclusive. With duration 60000, seeking to 0 or 60000 succeeds and 70000
        // fails. With duration 0, every seek fails.
        if (total <= 0L || position !in 0L..total) {
            ttsResultCallback.onTtsResult(TtsResult(TtsResult.Code.FAILED, "cannot seek to $position of $total"))
            return
        }
        setPosition(position)
        ttsResultCallback.onTtsResult(TtsResult(TtsResult.Code.SUCCESS))
    }

    /** Speeds from 0.5 to 3 are played. */
    override fun setSpeed(speed: Float, ttsResultCallback: TtsResultCallback) {
        // Both ends are inclusive: 0.5 and 3.0 are accepted, 0.4 and 3.1 are refused.
        if (speed !in 0.5f..3f) {
            ttsResultCallback.onTtsResult(TtsResult(TtsResult.Code.FAILED, "speed $speed is not supported"))
            return
        }
        this.speed.value = speed
        ttsResultCallback.onTtsResult(TtsResult(TtsResult.Code.SUCCESS))
    }

    override fun getPlayState(): LiveData<TtsM3U8Segment?> = playState

    override fun getScene(): LiveData<TtsLoadScene?> = scene

    override fun getToneList(): LiveData<List<TtsToneBean?>?> = toneList

    /** The audio is loaded again in the new voice. */
    override fun setTone(tone: TtsToneBean, ttsResultCallback: TtsResultCallback) {
        // The tone is stored before load, so load sends the new toneId.
        this.tone.value = tone
        load(TtsLoadScene.SWITCH_TONE, ttsResultCallback::onTtsResult)
    }

    override fun getResult(docToken: String): TtsResult =
        results[docToken] ?: TtsResult(TtsResult.Code.FAILED, "not loaded")

    override fun getRecorder(): ITtsRecorder? = playRecorder

    override fun onDestroy() {
        // Only the state changes; stored results, duration and position stay as they were.
        state.value = IPlayer.State.STOPPED
    }

    private fun load(scene: TtsLoadScene, done: (TtsResult) -> Unit) {
        this.scene.value = scene
        // PREPARING is set before the fetch, and load calls done only after it has a result.
        state.value = IPlayer.State.PREPARING
        playRecorder.onInit()
        val start = SystemClock.elapsedRealtime()
        // TtsServer.load returns the result and the total duration together, so the whole load
        // completes on the caller's thread.
        val (result, total) = TtsServer.load(currentToken, scene, tone.value?.toneId)
        // elapsedRealtime makes the timing immune to wall-clock changes.
        playRecorder.onPlayResult(result, SystemClock.elapsedRealtime() - start)
        // Failures are stored too, so getResult reports them.
        results[currentToken] = result
        if (result.isSuccess) {
            // Duration changes only on success, so a failed load keeps the previous duration.
            durationMs.value = total
            playState.value = TtsM3U8Segment()
            state.value = IPlayer.State.PREPARED
        } else {
            state.value = IPlayer.State.ERROR
        }
        done(result)
    }

    private fun setPosition(position: Long) {
        positionMs.value = position
        // Progress pairs the new position with the known duration, or 0 when none is known.
        progressMs.value = position to (durationMs.value ?: 0L)
    }
}
