package pridenex

/**
 * Declares a sink that reports a named record with metric, category and extra maps.
 */
interface ReportSink {
    fun report(
        name: String,
        metrics: Map<String, Any>,
        categories: Map<String, Any>,
        extras: Map<String, Any>,
    )
}
