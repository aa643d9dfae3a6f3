/*
 * An immutable name and value pair that callers can build only through the companion's create.
 */
package monitor

/**
 * A monitor event: its name and the one value it measured.
 */
class ReportEvent2 private constructor(val name: String, val value: Long) {
    companion object {
        fun create(name: String, value: Long): ReportEvent2 = ReportEvent2(name, value)
    }
}
