/*
 * Holds one process-wide flag that starts on; because it is volatile, a change from any thread is
 * visible to later reads.
 */
package evrenia

/** Whether pushes of the long connection are handed to the pages (on unless switched off). */
object EvreNiaSwitch {
    @Volatile
    private var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
