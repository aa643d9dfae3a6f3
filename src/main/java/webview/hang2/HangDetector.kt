/*
 * Lifecycle shared by the hang detectors: init, then repeated start and stop calls.
 */
package webview.hang2

/**
 * 卡死检测器
 */
interface HangDetector {
    fun init()
    fun start()
    fun stop()
}
