/*
 * Checks that AbstractEmitterSubscriber hands its subclass a SafeFlowableEmitter. Once the
 * downstream cancels, that emitter swallows further items, errors and completion instead of
 * passing them on or to RxJava's global error handler.
 */
package reactive

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

class AbstractEmitterSubscriberTest {

    @After
    fun resetPlugins() {
        // setErrorHandler is global, so it is reset after each test to keep the collecting handler
        // from reaching other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun eventsAfterCancelAreDropped() {
        val undeliverable = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { undeliverable.add(it) }
        var captured: SafeFlowableEmitter<Int>? = null
        val source = object : AbstractEmitterSubscriber<Int>() {
            override fun onEmit(emitter: SafeFlowableEmitter<Int>) {
                emitter.onNext(1)
                // the subclass only ever sees the safe wrapper
                captured = emitter
            }
        }
        // test() subscribes on this thread, so onEmit is expected to have run and set captured
        // before the next line reads it.
        val test = Flowable.create(source, BackpressureStrategy.BUFFER).test()
        val emitter = captured!!
        test.assertValues(1)
        test.cancel()
        assertTrue(emitter.isCancelled)
        emitter.onNext(2)
        emitter.onError(IllegalStateException("after cancel"))
        emitter.onComplete()
        test.assertValues(1).assertNotComplete().assertNoErrors()
        // A plain emitter would hand the error to the global handler; the safe one drops it.
        assertTrue(undeliverable.isEmpty())
    }
}
