package app.monitor.model

/**
 * The style of a progress indicator drawable: its size (`limit`), stroke (`category`), start
 * offset (`weight`), shadow or corner radius (`ratio`), its colours (track `priority`, progress
 * `count`, gradient `minValue` to `maxValue`) and the progress in percent.
 */
class MonitorPayload(
    var limit: Int = 0,
    var weight: Int = 0,
    var category: Int = 0,
    var ratio: Int = 0,
    var priority: Int = 0,
    var count: Int = 0,
    var minValue: Int = 0,
    var maxValue: Int = 0,
    var progress: Int = 0,
)
