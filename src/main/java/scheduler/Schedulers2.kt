package scheduler

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The program's schedulers: background work on RxJava's pools, UI work on the main looper.
 */
object Schedulers2 {
    private val main: Scheduler by lazy {
        val handler = Handler(Looper.getMainLooper())
        Schedulers.from { command -> handler.post(command) }
    }

    @JvmStatic fun io(): Scheduler = Schedulers.io()

    @JvmStatic fun background(): Scheduler = Schedulers.computation()

    @JvmStatic fun backgroundScheduler(): Scheduler = background()

    @JvmStatic fun workScheduler(): Scheduler = Schedulers.single()

    @JvmStatic fun workerScheduler(): Scheduler = workScheduler()

    @JvmStatic fun mainThread(): Scheduler = main
}
