/*
 * Drives CpuLevelDetector and TurboModeDetector with readings and records each level they hand on.
 * The fake PreloadService's removePreloadTasks appends the value of every holder it gets, so the
 * removed list is the sequence of levels delivered to the registered holder. MarkerHolder joins
 * ValueHolder with Marker2, which marks it as the observer the detectors pass levels to. Each
 * detector is given init7 before register and is released with unInit at the end.
 */
package perf.detect

import app.preload6.PreloadService
import com.ss.android.lark.preload.v2.condition.trigger.device.CPUState
import core.value.ValueHolder
import marker2.Marker2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CpuLevelDetectorTest {
    private class MarkerHolder<T> : ValueHolder<T>(), Marker2

    private val removed = ArrayList<Any?>()
    private val preloads = object : PreloadService {
        // Only this method records; the other three preload calls are ignored, so removed shows
        // nothing but delivered levels.
        override fun removePreloadTasks(holders: Set<ValueHolder<*>>) { holders.forEach { removed.add(it.value) } }
        override fun startPreload(holders: Set<ValueHolder<*>>) {}
        override fun addPreloadTasks(holders: Set<ValueHolder<*>>) {}
        override fun cancelTasks(holders: Set<ValueHolder<*>>) {}
    }

    @Test
    fun levelsChangeOnlyAfterAStreakAndEachChangeReachesTheMarkedObserver() {
        val detector = CpuLevelDetector()
        detector.init7(RuntimeEnvironment.getApplication(), preloads)
        val holder = MarkerHolder<CPUState.CPULevel>()
        detector.register(holder)
        removed.clear() // registering hands the current level (NORMAL) at once

        listOf(10f, 10f).forEach { detector.onCpuUsage(it) }
        assertEquals(emptyList<Any>(), removed)
        // The third reading of 10 in a row completes the streak and switches the level to IDLE.
        detector.onCpuUsage(10f)
        assertEquals(listOf(CPUState.CPULevel.IDLE), removed)

        // A reading above 100 breaks the idle streak; three of them make the app busy.
        listOf(150f, 150f, 20f, 150f, 150f).forEach { detector.onCpuUsage(it) }
        // The reading of 20 resets the count of high readings, so only two readings of 150 have
        // come since, and IDLE is still the last change.
        assertEquals(listOf(CPUState.CPULevel.IDLE), removed)
        detector.onCpuUsage(150f)
        assertEquals(CPUState.CPULevel.BUSY, removed.last())

        // NORMAL needs four readings in between, one more than the others.
        listOf(50f, 50f, 50f).forEach { detector.onCpuUsage(it) }
        // Three readings of 50 leave the two delivered levels as they are; the fourth switches to
        // NORMAL.
        assertEquals(2, removed.size)
        detector.onCpuUsage(50f)
        assertEquals(listOf(CPUState.CPULevel.IDLE, CPUState.CPULevel.BUSY, CPUState.CPULevel.NORMAL), removed)
        // The holder's own value ends as the last level delivered.
        assertEquals(CPUState.CPULevel.NORMAL, holder.value)

        detector.unInit()
    }

    @Test
    fun turboModeHandsEveryLevelOnEvenWhenUnchanged() {
        val detector = TurboModeDetector()
        detector.init7(RuntimeEnvironment.getApplication(), preloads)
        val holder = MarkerHolder<Int>()
        detector.register(holder)
        removed.clear()

        val info = com.ss.android.lark.monitor.callback.DevicePerfInfo(100, 512, -1, -1f, 2)
        // The first level, 2, reaches the holder and the preload service at once.
        detector.onLevelChanged(2, info)
        detector.onLevelChanged(2, info) // the holder's value does not change: no second preload call
        detector.onLevelChanged(1, info)
        assertEquals(listOf<Any>(2, 1), removed)
        detector.unInit()
    }
}
