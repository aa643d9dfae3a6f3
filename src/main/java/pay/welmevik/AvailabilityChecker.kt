/*
 * Declares a single check that reports availability as a Boolean.
 */
package pay.welmevik

interface AvailabilityChecker {
    fun isAvailable(): Boolean;
}
