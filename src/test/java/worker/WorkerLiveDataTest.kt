package worker

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkerLiveDataTest {
    @Test
    fun theSourceIsCreatedInTheBackgroundAndItsValuesReachObservers() {
        val source = MutableLiveData("first")
        var createdOn: Thread? = null
        val data = object : WorkerLiveData<String>() {
            override fun createSource(): LiveData<String> {
                createdOn = Thread.currentThread()
                return source
            }
        }
        val seen = mutableListOf<String>()
        data.observeForever { seen += it }

        awaitFirst(seen)
        source.value = "second"

        assertEquals(listOf("first", "second"), seen)
        assertNotEquals(Looper.getMainLooper().thread, createdOn)
    }

    // A subclass's own fields are set before its source is created, however slow its constructor.
    @Test
    fun theSourceIsCreatedAfterTheSubclassIsBuilt() {
        val data = object : WorkerLiveData<String>() {
            init { Thread.sleep(300) }
            val source = MutableLiveData("built")
            override fun createSource(): LiveData<String> = source
        }
        val seen = mutableListOf<String>()
        data.observeForever { seen += it }
        awaitFirst(seen)
        assertEquals(listOf("built"), seen)
    }

    // Runs the main looper until the background load has delivered a first value, or 5 s pass.
    private fun awaitFirst(seen: List<String>) {
        val deadline = System.currentTimeMillis() + 5000
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
