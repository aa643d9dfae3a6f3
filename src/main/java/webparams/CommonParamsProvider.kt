package webparams

/** The params every report of one web page carries, and when that page started loading. */
interface CommonParamsProvider : stats.CommonParamsProvider {
    /** When the page started loading (System.currentTimeMillis()). */
    fun getStartTime(): Long
}
