/*
 * Tests that UserDynamicChecker polls: a failed fetch emits a loading state and then a failed one,
 * and the check runs again after each interval until a fetch succeeds. Also checks that
 * AsrLocalStore keeps what is written to it.
 */
package userstate

import com.valreria.network.http.AsyncState
import com.valreria.network.http.HttpRequestLiveData
import com.valreria.network.http.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UserDynamicCheckerTest {
    @Test
    fun aFailedFetchIsRetriedAfterTheInterval() {
        // The interval is 1000 ms; "sami_token" is the one key passed in.
        val checker = UserDynamicChecker(String::class.java, listOf("sami_token"), 1000L)
        val states = mutableListOf<AsyncState<*>>()
        checker.requester.responseSource.observeForever { states.add(it) }

        checker.fetch(false)
        // Each fetch emits two states, loading first and then failed.
        assertTrue(states[0] is LoadingState<*>)
        assertTrue(states[1] is HttpRequestLiveData.FailedState<*>)

        // nothing succeeded, so the scheduled check fetches again once the interval has passed
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        // One retry adds another loading and failed pair, giving four states.
        assertEquals(4, states.size)

        // not loading: cancel leaves the polling in place
        checker.cancel()
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        // cancel is called while nothing is loading, so one more interval adds another pair,
        // giving six states.
        assertEquals(6, states.size)
    }

    @Test
    fun localStoreKeepsKeyAndToken() {
        AsrLocalStore.asrKey = "key"
        AsrLocalStore.asrToken = "token"
        assertEquals("key", AsrLocalStore.asrKey)
        assertEquals("token", AsrLocalStore.asrToken)
    }
}
