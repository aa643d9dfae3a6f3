/*
 * Runs a one-second timer that calls the target's onProgressTick once, after two ticks without
 * seek-bar touches while status is 3 or 4, and then stops itself. Callers update touchingSeekBar
 * and status while it runs. startTimer clears any earlier subscription so only one timer runs, and
 * destroyTimer resets the count and cancels it.
 */
package video.progress

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import log3.BearLogger
import renvilix.aipolish.Schedulers2

private const val TAG = "VideoProgressTimerManager"

class VideoProgressTimerManager(private val target: ProgressTarget) {

    private val disposables = CompositeDisposable()
    private var progressTicks = 0
    var touchingSeekBar = false
    var status = 1

    fun destroyTimer() {
        BearLogger.info(TAG, "destroyTimer!!! instance=${target.hashCode()}, current status = $status, size=${disposables.size()}")
        progressTicks = 0
        disposables.clear()
    }

    fun startTimer() {
        BearLogger.info(TAG, "startTimer!!! instance=${target.hashCode()}, current status = ${status}")
        // Outside statuses 3 and 4 this returns early and leaves any running timer untouched.
        if (!STATUS_FOR_IMMERSIVE.contains(status)) return
        progressTicks = 0
        disposables.clear()
        disposables.add(Flowable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers2.observeScheduler())
            .subscribe({
                BearLogger.info(TAG, "video timer interval, instance=${target.hashCode()} mIsTouchSeekBar=${touchingSeekBar}")
                // Touching the seek bar restarts the count
                if (touchingSeekBar) {
                    // Setting -1 makes the increment below yield 0, so two more untouched ticks
                    // are needed.
                    progressTicks = -1
                }
                progressTicks++
                if (progressTicks >= 2 && STATUS_FOR_IMMERSIVE.contains(status)) {
                    target.onProgressTick()
                    destroyTimer()
                }
            }, {
                BearLogger.error(TAG, "go to immersive mode failed, instance=${target.hashCode()}, timer exception $it")
            }))
    }

    companion object {
        // Statuses in which the timer runs and may notify the target
        private val STATUS_FOR_IMMERSIVE = listOf(3, 4)
    }
}
