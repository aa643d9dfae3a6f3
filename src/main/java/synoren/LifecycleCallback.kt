/*
 * Two-method callback for start and stop. HardwareManager.getLifecycleListener returns one.
 */
package synoren

interface LifecycleCallback {

    fun onStart()
    fun onStop()

}
