/*
 * One place to obtain RxJava schedulers; the main-thread scheduler posts every task to a Handler
 * on the main looper.
 */
package app.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The program's RxJava schedulers. */
object Schedulers2 {
    /**
     * Built once, so every mainThread call returns the same scheduler.
     */
    private val main: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun background(): Scheduler = Schedulers.computation()

    @JvmStatic
    fun mainThread(): Scheduler = main
}
