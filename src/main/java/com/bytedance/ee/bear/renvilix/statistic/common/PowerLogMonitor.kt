/*
 * Subclasses supply the scene and the log tag; the class holds no state of its own.
 */
package com.bytedance.ee.bear.renvilix.statistic.common

/**
 * A consumer of power-log data, known by the scene it reports under and its log tag.
 */
abstract class PowerLogMonitor {
    abstract fun getScene(): String

    abstract fun getTag(): String
}
