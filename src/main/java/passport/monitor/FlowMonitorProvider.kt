/*
 * Supplies the PassportUserFlowMonitor used to record and report user flow timings.
 */
package passport.monitor

interface FlowMonitorProvider {
    fun getUserFlowMonitor(): PassportUserFlowMonitor
}
