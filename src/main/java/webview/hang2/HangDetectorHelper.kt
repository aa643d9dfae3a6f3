/*
 * Keeps detectors in two weak-keyed sets, so a detector no longer referenced elsewhere drops out
 * of both without a stop call.
 */
package webview.hang2

import java.util.Collections
import java.util.WeakHashMap

/** The hang detectors of the live web views: which were set up, and which are running. */
object HangDetectorHelper {
    private val detectors: MutableSet<HangDetector> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    private val running: MutableSet<HangDetector> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun init(detector: HangDetector) {
        detectors.add(detector)
    }

    /**
     * Also records the detector as set up, so calling init first is optional; stop clears only the
     * running mark.
     */
    fun start(detector: HangDetector) {
        detectors.add(detector)
        running.add(detector)
    }

    fun stop(detector: HangDetector) {
        running.remove(detector)
    }

    fun isRunning(detector: HangDetector): Boolean = detector in running
}
