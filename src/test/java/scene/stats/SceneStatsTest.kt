/*
 * Checks how SceneStats averages CPU rate and speed samples and keeps their peaks.
 */
package scene.stats

import org.junit.Assert.assertEquals
import org.junit.Test

class SceneStatsTest {
    @Test
    fun averagesSkipNonPositiveSamplesAndKeepThePeak() {
        val stats = SceneStats()
        assertEquals(0.0, stats.getAverageCpuRate(), 0.0)
        stats.addSample(2.0, -1.0)
        stats.addSample(4.0, 3.0)
        stats.addSample(0.0, 5.0)
        // Worked numbers: rates 2, 4 and 0 skip the 0, so the average is (2+4)/2 = 3; speeds -1, 3
        // and 5 skip the -1, giving 4.
        assertEquals(3.0, stats.getAverageCpuRate(), 1e-9)
        assertEquals(4.0, stats.getAverageCpuSpeed(), 1e-9)
        assertEquals(4.0, stats.cpuMaxRate, 0.0)
        assertEquals(5.0, stats.cpuMaxSpeed, 0.0)
    }
}
