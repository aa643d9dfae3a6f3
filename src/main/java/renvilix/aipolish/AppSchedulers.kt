/*
 * Both only delegate to app.rx.Schedulers2; @JvmStatic lets Java call them as static methods.
 */
package renvilix.aipolish

import app.rx.Schedulers2
import io.reactivex.Scheduler

/** The RxJava schedulers that the documents' flows switch between. */
object AppSchedulers {
    @JvmStatic
    fun io(): Scheduler = Schedulers2.io()

    @JvmStatic
    fun mainThread(): Scheduler = Schedulers2.mainThread()
}
