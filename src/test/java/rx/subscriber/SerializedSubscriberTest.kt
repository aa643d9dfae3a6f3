/*
 * Tests `SerializedSubscriber` wrapping a `TestSubscriber`. Signals sent to the wrapper while the
 * downstream `onNext` is running are queued and delivered in order after it returns. Once the
 * stream has ended, a later `onError` goes to the RxJava global error handler and a later `onNext`
 * is ignored. `RxJavaPlugins` is reset after each test because the handler is global.
 */
package rx.subscriber

import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subscribers.TestSubscriber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializedSubscriberTest {

    @After
    fun resetPlugins() {
        RxJavaPlugins.reset()
    }

    @Test
    fun signalsFromInsideOnNextAreQueuedAndKeepTheirOrder() {
        val seen = mutableListOf<Int>()
        // Declared late-initialised so the downstream's `onNext` can reach the wrapper, which is
        // created after it.
        lateinit var serialized: SerializedSubscriber<Int>
        val downstream = object : TestSubscriber<Int>() {
            override fun onNext(t: Int) {
                seen.add(t)
                super.onNext(t)
                if (t == 1) {
                    serialized.onNext(10)
                    serialized.onComplete()
                    // -1 marks the return from the reentrant calls; it comes before 10 in `seen`,
                    // showing 10 was queued rather than delivered at once.
                    seen.add(-1)
                }
            }
        }
        serialized = SerializedSubscriber(downstream)
        Flowable.just(1, 2).subscribe(serialized)
        // 10 is delivered only after the first onNext returned; the completion ends the stream.
        assertEquals(listOf(1, -1, 10), seen)
        // The source's 2 never arrives, because the queued completion ended the stream first.
        downstream.assertValues(1, 10).assertComplete()
    }

    @Test
    fun errorAfterTheEndGoesToTheGlobalHandler() {
        val undeliverable = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { undeliverable.add(it) }
        val downstream = TestSubscriber<Int>()
        val serialized = SerializedSubscriber(downstream)
        Flowable.just(1).subscribe(serialized)
        val late = IllegalStateException("late")
        // The stream has already completed, so this error cannot reach the downstream.
        serialized.onError(late)
        serialized.onNext(2)
        downstream.assertValues(1).assertComplete().assertNoErrors()
        // Exactly the late error reached the global handler, while the subscriber itself saw no
        // error.
        assertEquals(1, undeliverable.size)
    }
}
