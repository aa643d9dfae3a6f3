/*
 * Wraps a video engine instance behind BasePlayer and keeps an integer state that guards each
 * public command and is reported through the inherited listeners. The constructor sets the shared
 * cache settings, starts the data loader and applies engine options. setDataSource stops and
 * resets, installs a fresh EngineCallback and picks an HTTP, local or file-descriptor source.
 * Calls then run prepare and play or resume, and the engine answers through EngineCallback:
 * onPrepared sets state 2, stores the video size and seeks to any pending start position.
 * Exceptions in most commands are logged and followed by reset, which returns the state to 0.
 */
package video.engine.player

import android.content.Context
import android.view.Surface
import com.norriren.framework.utils.DevEnvUtil
import com.ss.android.appcenter.common.util.AppCenterLogger
import com.ss.android.appcenter.common.util.WorkplaceStorageUtil
import com.ss.android.appcenter.common.view.video.data.DataSource
import com.ss.android.lark.component.appcontext.LarkAppContext
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineSimpleCallback
import com.ss.ttvideoengine.log.VideoEventManager
import com.ss.ttvideoengine.utils.Error
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.obralix.lark.platform.component.storage.file.dirs.VideoCachePathProvider
import player.callback.DataLoaderListener
import player.callback.EngineInfoListener
import player.callback.SeekCompletionHandler
import player.callback.VideoEventListener
import player.event.BundleProvider

/**
 * 一个引擎的Player
 */
class TTEnginePlayer(context: Context) : BasePlayer() {

    private val logTag = "AppCenterEnginePlayer"

    private val appContext: Context = context.applicationContext
    /**
     * Built from the application context, so the caller's context is not kept by this player.
     */
    private val engine = TTVideoEngine(appContext, 0)

    /**
     * Neither flag is reassigned in this class, so HTTP sources always go through the data loader.
     */
    private var useDataLoader = true
    private var dataLoaderAvailable = true

    /**
     * Returns 0 while the state is -1, 0 or 1 and asks the engine in every other state, including
     * 5 and -2.
     */
    val duration: Int
         get() = if (currentState == -1 || currentState == 1 || currentState == 0) {
            0
        } else {
            engine.duration
        }

    /**
     * Unlike duration, this reads the engine only in states 2, 3, 4 and 6. States 5 and -2 fall to
     * the else branch and give 0.
     */
    val currentPosition: Int
        get() = when (currentState) {
            -1,
            1,
            0,
                -> 0
            2,
            3,
            4,
            6,
                -> engine.currentPlaybackTime
            else -> 0
        }

    /**
     * True only when the state is not -1 and the engine reports playback state 1.
     * onPlaybackStateChanged turns that same value into state 3.
     */
    val isPlaying: Boolean
        get() = currentState != -1 && engine.playbackState == 1

    /**
     * Records the state the last command asked for. Here it is only written and then logged in
     * onPrepared.
     */
    private var targetState = 0

    val isMuted: Boolean
        get() = engine.isMute


    val isSystemPlayer: Boolean
        get() = engine.isSystemPlayer

    /**
     * Set by resumeFrom when seeking is not yet allowed. onPrepared seeks to it, and onRenderStart
     * clears it to 0.
     */
    private var startPosition = 0

    // 视频的大小
    private var videoWidth = 0
    /**
     * Refreshed in onPrepared and onVideoSizeChanged and sent to listeners in bundles.
     */
    private var videoHeight = 0

    /**
     * Writes process-wide settings through static setters. Key 0 gets the cache directory path and
     * key 1 gets 40 * 1024 = 40960.
     */
    private fun configureCache() {
        // 配置缓存目录
        TTVideoEngine.setStringValue(
            0,
            WorkplaceStorageUtil.getStorage(appContext).getDirectory(
                VideoCachePathProvider()
            ).realPath
        )
        TTVideoEngine.setIntValue(1, 40 * 1024)
    }

    private fun clearCallback() {
        engine.setVideoEngineSimpleCallback(null)
    }

    /**
     * stop and reset run first, so a previous source is halted and the state is back at 0 before
     * the new callback replaces the old one. State 1 is set before the source is applied, and it
     * is one of the states prepare accepts. The source order is data URL, then uri, then file
     * descriptor. If all three are null, no source is set, but -99001 is still sent with the
     * DataSource.
     */
    fun setDataSource(dataSource: DataSource) {
        try {
            stop()
            reset()
            clearCallback()
            engine.setVideoEngineSimpleCallback(EngineCallback())
            updateState(1)

            val url = dataSource.data
            val uri = dataSource.uri
            val fdp = dataSource.fileDescriptor
            if (url != null) {
                setSource(dataSource, url)
            } else if (uri != null) {
                setSource(dataSource, uri.toString())
            } else if (fdp != null) {
                // Passes startPos as a Long and 0 as the last argument. Extra headers are not
                // applied on this path.
                engine.setDataSource(fdp, dataSource.startPos.toLong(), 0)
            }
            BundleProvider.instance.obtain().apply {
                putSerializable(
                    "serializable_data",
                    dataSource
                )
                notifyState(-99001, this)
            }

        } catch (e: Exception) {
            // handleException resets to state 0 first, and the next line then sets -1, so
            // listeners see 0 followed by -1.
            handleException(e)
            updateState(-1)
            targetState = -1
        }
    }

    /**
     * Any url that begins with "http", including "https", is treated as remote. Anything else goes
     * to setLocalURL without headers. The data loader key is the url's hashCode in decimal: a hash
     * of -12 gives the key "-12". Each extra entry becomes one custom header, for remote urls
     * only.
     */
    private fun setSource(dataSource: DataSource, url: String) {
        if (url.startsWith("http")) {
            if (useDataLoader && dataLoaderAvailable) {
                engine.setDirectUrlUseDataLoader(url, "" + url.hashCode())
            } else {
                engine.setDirectURL(url)
            }
            val extra = dataSource.extra
            if (extra != null) {
                for ((key, value) in extra) {
                    engine.setCustomHeader(key, value)
                }
            }
        } else {
            engine.setLocalURL(url)
        }
    }

    fun setSpeed(speed: Float) {
        // A new PlaybackParams is built on each call, so only speed is set on what the engine
        // receives.
        val params = PlaybackParams()
        params.speed = speed
        engine.setPlaybackParams(params)
    }

    /**
     * Null, empty or blank values skip the engine call, so the engine keeps any tag it had.
     */
    fun setTags(tag: String?, subTag: String?) {
        if (!tag.isNullOrBlank()) engine.setTag(tag)
        if (!subTag.isNullOrBlank())  engine.setSubTag(subTag)
    }

    fun setMute(isMute: Boolean) {
        engine.setIsMute(isMute)
    }

    fun prepare() {
        try {
            // Only states 4 and 1 call engine.prepare; in any other state nothing happens. The
            // state moves to 2 later, in onPrepared.
            if (currentState == 4 || currentState == 1) {
                engine.prepare()
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Does the same as setSurface: the surface goes to the engine, then -99002 is sent with no
     * bundle.
     */
    fun attachSurface(surface: Surface?) {
        try {
            engine.setSurface(surface)
            notifyState(-99002, null)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun setSurface(surface: Surface?) {
        try {
            engine.setSurface(surface)
            notifyState(-99002, null)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    fun resumeFrom(position: Int) {
        // A position of 0 or less skips the seek and only resumes.
        if (position > 0) {
            // Seeks at once where seekTo can; before that onPrepared seeks to the stored position.
            if (currentState == 2 || currentState == 3 || currentState == 4 || currentState == 6) seekTo(position) else startPosition = position
        }
        resume()
    }

    fun play() {
        try {
            // Accepts states 4, 1 and 2, then sets state 3 and sends -99006. targetState becomes 3
            // even when the check fails or the engine throws.
            if (currentState == 4 || currentState == 1 || currentState == 2) {
                engine.play()
                updateState(3)
                notifyState(-99006, null)
            }
        } catch (e: Exception) {
            handleException(e)
        }
        targetState = 3
    }

    fun pause() {
        try {
            // Unlike play, there is no state check: the engine is paused and state 4 is set
            // whatever the current state.
            engine.pause()
            updateState(4)
            notifyState(-99005, null)
        } catch (e: Exception) {
            handleException(e)
        }
        targetState = 4
    }

    fun resume() {
        try {
            // Accepts more states than play, including 6 (set by onCompletion) and 5 (set by
            // stop). It sends -99004 instead of -99006.
            if (currentState == 2 || currentState == 4 || currentState == 1 || currentState == 6 || currentState == 5) {
                engine.play()
                updateState(3)
                notifyState(-99004, null)
            }
        } catch (e: Exception) {
            handleException(e)
        }
        targetState = 3
    }

    fun stop() {
        // Only states 2, 3, 4 and 6 reach the engine. In states such as 0 or 1 only targetState
        // changes, so the stop at the start of setDataSource leaves a new engine untouched.
        if (currentState == 2 || currentState == 3 || currentState == 4 || currentState == 6) {
            engine.stop()
            updateState(5)
            notifyState(-99007, null)
        }
        targetState = 5
    }

    fun seekTo(position: Int) {
        // Ignored outside states 2, 3, 4 and 6. The seek result comes back through seekListener.
        // -99013 carries the requested position under "int_data".
        if (currentState == 2 || currentState == 3 || currentState == 4 || currentState == 6) {
            engine.seekTo(position, seekListener)
            BundleProvider.instance.obtain().apply {
                putInt(
                    "int_data",
                    position
                )
                notifyState(
                    -99013,
                    this
                )
            }
        }
    }

    fun reset() {
        // Changes only the bookkeeping: the engine is not called, and the state becomes 0 with
        // event -99008.
        updateState(0)
        notifyState(-99008, null)
        targetState = 0

    }

    fun release() {
        // State -2 is sent to the listener before the engine is released, and EngineCallback is
        // detached before engine.release().
        updateState(-2)
        clearCallback()
        engine.release()
        notifyState(-99009, null)
    }

    private val dataLoaderListener = DataLoaderListener()
    private val engineInfoListener = EngineInfoListener()
    private val videoEventListener = VideoEventListener()
    /**
     * seekListener is handed this player when it is created.
     */
    private val seekListener = SeekCompletionHandler(this)
    /**
     * Every caught exception ends in reset, so a failed command leaves the state at 0 unless the
     * caller sets it again afterwards.
     */
    private fun handleException(e: Exception?) {
        e?.let {
            AppCenterLogger.logError(logTag, "exception in player:$it")
        }
        reset()
    }

    @Volatile
    private var dataLoaderStarted = false

    /**
     * Property initializers and init blocks run in textual order, so the listeners declared above
     * already exist when startDataLoader and applyEngineOptions use them.
     */
    init {
        configureCache()
        startDataLoader()
        applyEngineOptions()
    }

    private fun startDataLoader() {
        if (dataLoaderStarted) {
            return
        }
        dataLoaderStarted = true
        try {
            // The listener is registered only when this build-config flag is false, but
            // startDataLoader runs either way. A failure is only logged.
            if (!LarkAppContext.getInstance().buildConfig().isMiriZa) {
                TTVideoEngine.setDataLoaderListener(dataLoaderListener)
            }
            TTVideoEngine.startDataLoader(appContext)
        } catch (e: Exception) {
            AppCenterLogger.logError(logTag, "start data load error: " + e.message)
        }
    }

    private fun applyEngineOptions() {
        // Engine logging is turned on only in debug mode. The integer options that follow are set
        // on this engine instance by their numeric keys.
        if (DevEnvUtil.isDebugMode(
                appContext
            )
        ) {
            TTVideoEngineLog.turnOn(1, 1)
        }
        engine.setIntOption(203, 1)
        engine.setIntOption(4, 0)
        engine.setIntOption(6, 1)

        engine.setIntOption(160, 1)
        engine.setIntOption(21, 1)
        engine.setVideoEngineInfoListener(engineInfoListener)

        // The event manager is reached through a shared instance, not through this engine.
        val videoEventManager = VideoEventManager.instance
        videoEventManager.setListener(videoEventListener)
        videoEventManager.setLoggerVersion(2)
    }

    // 引擎监听回调
    private inner class EngineCallback : VideoEngineSimpleCallback() {
        override fun onBufferingUpdate(engine: TTVideoEngine, percent: Int) {
            // The percentage is passed as the buffer code, so bufferPercent ends up holding it.
            notifyBuffer(percent, null)
        }

        override fun onCompletion(engine: TTVideoEngine) {
            updateState(6)
            targetState = 6
            notifyState(-99016, null)
        }

        override fun onError(error: Error) {
            AppCenterLogger.e(logTag, "Error: $error")
            updateState(-1)
            targetState = -1
            var eventID = -88011
            // Code -499896 maps to -88015, -499894 to -88019, and any other code keeps -88011. For
            // example, code -499894 sends -88019 with int_arg1 = -499894 and the description under
            // "string_data".
            when (error.code) {
                -499896 -> eventID =
                    -88015

                -499894 ->
                    eventID = -88019
            }
            val bundle = BundleProvider.instance.obtain().apply {
                putInt("int_arg1", error.code)
                putString("string_data", error.description)
            }
            notifyEvent(eventID, bundle)
        }

        override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {
            // Load states other than 1 and 2 send nothing.
            when (loadState) {
                2 -> notifyState(-99010, null)
                1 -> notifyState(-99011, null)
            }
        }

        override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
            // Mirrors the engine's playback state: 0 becomes 5, 1 becomes 3, 2 becomes 4 and 3
            // becomes -1. Other values leave the state unchanged.
            when (playbackState) {
                0 -> updateState(5)
                1 -> updateState(3)
                2 -> updateState(4)
                3 -> updateState(-1)
            }
        }

        override fun onPrepare(engine: TTVideoEngine) {
            AppCenterLogger.e(logTag, "onPrepare")
            notifyState(-99053, null)
        }

        override fun onPrepared(engine: TTVideoEngine) {
            AppCenterLogger.e(logTag, "onPrepared...")
            // State 2 must be set before the seek, because seekTo ignores earlier states. In state
            // 2, duration and currentPosition read the engine for the bundle.
            updateState(2)
            videoWidth = engine.getVideoWidth()
            videoHeight = engine.videoHeight
            if (startPosition > 0) seekTo(startPosition)

            BundleProvider.instance.obtain().apply {
                putInt("int_arg1", videoWidth)
                putInt("int_arg2", videoHeight)
                putInt("int_arg3", duration)
                putInt("int_arg4", currentPosition)
                notifyState(-99018, this)
            }
            AppCenterLogger.e(logTag, "onPrepared: targetState=$targetState")
        }

        override fun onRenderStart(engine: TTVideoEngine) {
            // Clearing the pending position keeps a later onPrepared from seeking to it again.
            startPosition = 0
            notifyState(-99015, null)
        }

        override fun onStreamChanged(engine: TTVideoEngine, type: Int) {
        }

        override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
            // The size listener gets width and height before the fields and the -99017 bundle are
            // updated.
            getSizeListener()?.onIntEvent(width, height)
            videoWidth = width
            videoHeight = height
            BundleProvider.instance.obtain().apply {
                putInt("int_arg1", videoWidth)
                putInt("int_arg2", videoHeight)
                notifyState(-99017, this)
            }
        }

        override fun onVideoStatusException(status: Int) {
        }

    }

}
