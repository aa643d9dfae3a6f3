/*
 * Video fps tracing switch whose isEnabled getter always returns true.
 */
package videofps

object VideoFpsSwitch {
    val isEnabled
        get() = true
}
