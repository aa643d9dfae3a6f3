/*
 * Implements the sandbox contract by handing the process name and thread flag straight to
 * ProcessCpuUtils, and returns its result, null included, unchanged.
 */
package com.bytedance.ee.bear.document.analytic.processmonitor.sandbox

import com.bytedance.ee.bear.document.analytic.processmonitor.entity.CpuInfo
import processmonitor.ProcessCpuUtils

/** The sandbox server as the process that hosts it runs it: it samples the named process itself. */
class SandboxProcessServer : ISandboxProcessServer {
    override fun getCurrentCpuRate(processName: String, collectThreads: Boolean): CpuInfo? =
        ProcessCpuUtils.getProcessCpuInfo(processName, collectThreads)
}
