package schedulers

import io.reactivex.Scheduler

/**
 * The documents' schedulers, from the program's ([scheduler.Schedulers2]): background I/O, and the
 * main thread for work that touches views.
 */
object Schedulers2 {
    @JvmStatic
    fun io(): Scheduler = scheduler.Schedulers2.io()

    /** The main thread (layouts are inflated from there). */
    @JvmStatic
    fun getScheduler(): Scheduler = scheduler.Schedulers2.mainThread()

    /** Where results are observed: the main thread. */
    @JvmStatic
    fun observeScheduler(): Scheduler = scheduler.Schedulers2.mainThread()
}
