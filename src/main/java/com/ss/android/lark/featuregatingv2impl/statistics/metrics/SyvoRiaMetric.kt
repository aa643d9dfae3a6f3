package com.ss.android.lark.featuregatingv2impl.statistics.metrics

/** The metrics of one feature-gate state (`syvoria.state.MetricsState`). */
class SyvoRiaMetric
