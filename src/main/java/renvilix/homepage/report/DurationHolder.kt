/*
 * Holds one mutable duration value that callers can read and overwrite.
 */
package renvilix.homepage.report

class DurationHolder(
    var duration: Long,
)
