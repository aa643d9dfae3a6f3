/*
 * Log severities from lowest to highest, in declaration order.
 */
package com.valrorel.kmp.common.platform

enum class PlatformLoggerLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
