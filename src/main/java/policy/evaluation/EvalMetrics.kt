/*
 * Accumulates an evaluation count and three cost totals; each added cost is divided by 1000 with
 * truncation (2500 adds 2), and each average divides its total by count, giving 0 while count is
 * 0.
 */
package policy.evaluation

class EvalMetrics {
    var count = 0
        private set

    private var execCost: Long = 0

    var totalCost: Long = 0
        private set
    private var parseCost: Long = 0

    fun addExecCost(cost: Long) {
        execCost += cost / 1000
    }

    fun addParseCost(cost: Long) {
        parseCost += cost / 1000
    }

    fun addTotalCost(cost: Long) {
        totalCost += cost / 1000
    }

    var engine:String = "default"

    val averageTotalCost: Long get() = if (count == 0) 0 else totalCost / count

    val averageExecCost: Long get() = if (count == 0) 0 else execCost / count

    val averageParseCost: Long get() = if (count == 0) 0 else parseCost / count

    fun incrementCount() {
        count++
    }

    companion object
}
