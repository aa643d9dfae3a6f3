/*
 * Goes through AppSchedulers.mainThread, so a change there changes this too.
 */
package renvilix.aipolish

import io.reactivex.Scheduler

/**
 * Where timer results are observed: the main thread, as [AppSchedulers.mainThread].
 */
object Schedulers2 {
    @JvmStatic
    fun observeScheduler(): Scheduler = AppSchedulers.mainThread()
}
