/*
 * Tests TemplateManager.loadAsync, which tries TemplateLoaders in order until one reports success.
 * The Loader helper records every URL it is asked for and then acts out a given outcome, which
 * shows how far down the list loading went.
 */
package template2

import android.os.Looper
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class TemplateManagerTest {

    private class Loader(private val outcome: (String, TemplateCallback) -> Unit) : TemplateLoader {
        val urls = mutableListOf<String>()
        override fun load(templateUrl: String, callback: TemplateCallback) {
            urls += templateUrl
            outcome(templateUrl, callback)
        }
    }

    /**
     * Results arrive on the main looper, so this idles it for up to 200 rounds with 10 ms sleeps,
     * about two seconds in all. It returns as soon as any value or error has arrived.
     */
    private fun <T> TestObserver<T>.awaitOnMain(): TestObserver<T> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (valueCount() + errorCount() > 0) return this
            Thread.sleep(10)
        }
        return this
    }

    // Job: a template loads from the first loader that succeeds; failed or throwing ones pass on.
    @Test
    fun failingLoadersFallThroughToTheFirstThatLoads() {
        val failing = Loader { _, callback -> callback.onFailed(IOException("offline")) }
        val throwing = Loader { _, _ -> throw IOException("broken") }
        val working = Loader { url, callback -> callback.onSuccess(Template2("t".toByteArray(), url = url)) }
        val unused = Loader { _, _ -> error("not reached") }

        val observer = TemplateManager.loadAsync("u", listOf(failing, throwing, working, unused)).test().awaitOnMain()

        observer.assertNoErrors()
        assertEquals("u", observer.values().single().url)
        assertEquals(listOf("u"), failing.urls)
        assertEquals(listOf("u"), throwing.urls)
        assertEquals(0, unused.urls.size)
    }

    @Test
    fun allLoadersFailingOrNoneGiveAnError() {
        val failing = Loader { _, callback -> callback.onFailed(IOException("offline")) }
        TemplateManager.loadAsync("u", listOf(failing)).test().awaitOnMain().assertError(IOException::class.java)
        // With no loaders at all, the error is NoSuchElementException instead of the IOException a
        // failing loader gives.
        TemplateManager.loadAsync("u", emptyList()).test().awaitOnMain().assertError(NoSuchElementException::class.java)
    }
}
