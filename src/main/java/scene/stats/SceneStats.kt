/*
 * Accumulates CPU samples for one scene, keeping running sums, counts and maxima for two metrics.
 * Only addSample changes the sums and counts. The average getters divide sum by count and return
 * 0.0 when no qualifying sample has been counted. None of the methods are synchronized, and only
 * the thread list uses a concurrent collection.
 */
package scene.stats

import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ThreadStatInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * equals and hashCode use every constructor property, including the private running sums, so two
 * instances are equal only when their accumulated state matches.
 */
class SceneStats(
    private var rateTimes: Int = 0,
    private var speedTimes: Int = 0,//　实时测速无效值不加入统计
    var firstTimestamp: Long = 0,
    private var cpuRate: Double = 0.0,
    var cpuMaxRate: Double = 0.0,
    private var cpuSpeed: Double = 0.0,
    var cpuMaxSpeed: Double = 0.0,
    var sandboxRestarted: Boolean = false,
    var topThreadList: CopyOnWriteArrayList<ThreadStatInfo>? = null
) {
    /**
     * Each metric is filtered on its own: a sample of (0.0, 2.5) updates only the speed sum,
     * maximum and count. Zero, negative and NaN values are skipped, since NaN > 0.0 is false.
     */
    fun addSample(cpuRate: Double, cpuSpeed: Double) {
        if (cpuRate > 0.0) {
            if (cpuRate > this.cpuMaxRate) {
                this.cpuMaxRate = cpuRate
            }
            this.cpuRate += cpuRate
            rateTimes++
        }
        if (cpuSpeed > 0.0) {
            if (cpuSpeed > this.cpuMaxSpeed) {
                this.cpuMaxSpeed = cpuSpeed
            }
            this.cpuSpeed += cpuSpeed
            speedTimes++
        }
    }

    /**
     * Example: rate samples of 10.0, 0.0 and 20.0 leave a sum of 30.0 over rateTimes 2, so the
     * average is 15.0; with no positive sample this returns 0.0 and does not divide by zero.
     */
    fun getAverageCpuRate(): Double {
        return if (rateTimes <= 0) {
            0.0
        } else { this.cpuRate / rateTimes}
    }

    fun getAverageCpuSpeed(): Double {
        return if (speedTimes <= 0) {
            0.0
        } else { this.cpuSpeed / speedTimes}
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneStats) return false

        if (rateTimes != other.rateTimes) return false
        if (speedTimes != other.speedTimes) return false
        if (firstTimestamp != other.firstTimestamp) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
        // Double hashCode used in hashCode.
        if (cpuRate.compareTo(other.cpuRate) != 0) return false
        if (cpuMaxRate.compareTo(other.cpuMaxRate) != 0) return false
        if (cpuSpeed.compareTo(other.cpuSpeed) != 0) return false
        if (cpuMaxSpeed.compareTo(other.cpuMaxSpeed) != 0) return false
        if (sandboxRestarted != other.sandboxRestarted) return false
        if (topThreadList != other.topThreadList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rateTimes
        result = 31 * result + speedTimes
        result = 31 * result + firstTimestamp.hashCode()
        result = 31 * result + cpuRate.hashCode()
        result = 31 * result + cpuMaxRate.hashCode()
        result = 31 * result + cpuSpeed.hashCode()
        result = 31 * result + cpuMaxSpeed.hashCode()
        result = 31 * result + sandboxRestarted.hashCode()
        result = 31 * result + (topThreadList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Scene(rateTimes=$rateTimes, speedTimes=$speedTimes, firstTs=$firstTimestamp," +
                " cpuRate=$cpuRate, cpuMaxRate=$cpuMaxRate, cpuSpeed=$cpuSpeed, cpuMaxSpeed=$cpuMaxSpeed," +
                " sandboxRestarted=$sandboxRestarted, topThreadList=$topThreadList)"
    }
}
