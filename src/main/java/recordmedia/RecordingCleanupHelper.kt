/*
 * A single shared object holds the media lock for the Minutes_Record scene and passes lock results
 * to registered callbacks. occupy registers a callback, sets the flag and asks MediaMutex to
 * acquire the lock with this object as listener. MediaMutex then calls back here: success or lock
 * errors go out to every callback, while interruption events pause or resume an active local
 * recording through the recording API. release drops all callbacks and the flag before handing the
 * lock back, so callers must register again after it.
 */
package recordmedia

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaMutexListener
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene
import com.ss.android.lark.minutes.api.recording.RecordingService
import com.ss.android.lark.mm.module.recordv2.api.getRecordingApi
import com.ss.android.lark.utils.ApiUtils
import app.common.MmLogger
import java.util.concurrent.CopyOnWriteArrayList

// 占用妙记录音的媒体资源，被其他场景打断时暂停录音，打断结束后恢复
object RecordingCleanupHelper: MediaMutexListener {
    const val TAG = "MmAudioRecordMediaResourceController"

    interface ResourceCallback {
        fun onSuccess()
        fun onInterrupted(error: MediaMutex.LockError)
    }

    /**
     * Copy-on-write lets callbacks be added or removed while a notification loop is running,
     * because each forEach walks a snapshot instead of throwing a concurrent modification error.
     */
    private val listeners = CopyOnWriteArrayList<ResourceCallback>()

    /**
     * Set to true by occupy and to false by release and onLockError, which may run on different
     * threads.
     */
    @Volatile
    private var occupied = false

    override fun onSuccess() {
        listeners.forEach {
            it.onSuccess()
        }
    }

    /**
     * A failed lock clears the flag, and each callback receives the same error through
     * onInterrupted.
     */
    override fun onLockError(error: MediaMutex.LockError) {
        occupied = false
        listeners.forEach {
            it.onInterrupted(error)
        }
    }


    override fun onLockAcquired(lastScene: Scene, type: MediaType, interruptMsg: String?) {
        MmLogger.logInfo(
            TAG,
            "[mediaResourceWasInterrupted], byScene:$lastScene, type:$type, interruptMsg:$interruptMsg"
        )
        // Events whose scene is Minutes_Record itself are ignored, so only other scenes can pause
        // the recording.
        if(lastScene == Scene.Minutes_Record){ return }

        if(type == MediaType.Audio_Record) {
            // 打断本地录制
            when {
                // isLocalRecording2 is nullable here, and comparing with true treats a missing
                // service like "not recording", so nothing is paused.
                ApiUtils.getApi(RecordingService::class.java)?.isLocalRecording2() == true -> {
                    getRecordingApi().pauseRecording()
                }
                else -> {}
            }
        }
    }

    override fun onLockReleased(interruptionByScene: Scene, type: MediaType) {
        MmLogger.logInfo(
            TAG,
            "[mediaResourceInterruptionEnd], fromScene:$interruptionByScene, type:$type"
        )

        if (type == MediaType.Audio_Record) {
            when {
                // 恢复录制
                ApiUtils.getApi(RecordingService::class.java)?.isLocalRecording2() == true -> {
                    // Unlike the pause path, there is no scene check here, so any Audio_Record
                    // release resumes while local recording is reported.
                    getRecordingApi().resumeRealtimeRecording()
                }
                else -> {}
            }
        }
    }

    fun addListener(listener: ResourceCallback) {
        // The contains check keeps duplicates out, so a callback registered twice is still
        // notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun occupy(listener: ResourceCallback) {
        MmLogger.logInfo(TAG, "occupyMediaResource")
        // The callback is registered before acquire, so it also hears a result that the mutex
        // reports during the acquire call.
        addListener(listener)
        occupied = true
        MediaMutex.getInstance().acquire(Scene.Minutes_Record, true, this)
    }

    fun release() {
        MmLogger.logInfo(TAG, "releaseMediaResource")
        // Clears every callback, including ones added by other callers through addListener.
        listeners.clear()
        occupied = false
        MediaMutex.getInstance().release(Scene.Minutes_Record, this)
    }

    fun removeListener(listener: ResourceCallback) {
        listeners.remove(listener)
    }
}
