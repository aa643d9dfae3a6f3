package app.galbetra

/**
 * The sensitive-API supervisor's switches: whether calls are checked at all, and whether each
 * checked call is reported.
 */
object GalbeTraFlags {
    @JvmStatic
    var isMonitorEnabled: Boolean = true

    @JvmStatic
    var isReportDisabled: Boolean = false
}
