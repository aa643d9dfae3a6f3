/*
 * A one-method contract for getting a CPU sample of a named process, optionally with its threads;
 * null means no sample.
 */
package com.bytedance.ee.bear.document.analytic.processmonitor.sandbox

import com.bytedance.ee.bear.document.analytic.processmonitor.entity.CpuInfo

/** Samples the CPU of a sandboxed process from inside it, where the main process can't read it. */
interface ISandboxProcessServer {
    fun getCurrentCpuRate(processName: String, collectThreads: Boolean): CpuInfo?
}
