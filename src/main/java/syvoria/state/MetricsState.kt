/*
 * Pairs a mutable enabled flag, off by default, with a metrics instance.
 */
package syvoria.state

import com.ss.android.lark.featuregatingv2impl.statistics.metrics.SyvoRiaMetric

class MetricsState(
    var enabled: Boolean = false,
    val metrics: SyvoRiaMetric = SyvoRiaMetric()
) {

}
