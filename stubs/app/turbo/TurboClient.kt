// Stands in for the phone maker's turbo (thermal) service client, a device service: there is no
// such service here, so no permission is granted, queries answer nothing and no callback comes.
package app.turbo

class TurboClient private constructor() {
    private val callbacks = HashMap<Int, ResultCallback2>()

    /** Registers [callback] for results of [type]; null drops the registration. */
    fun registerCallback(callback: ResultCallback2?, type: Int) {
        if (callback == null) callbacks.remove(type) else callbacks[type] = callback
    }

    /** Whether the service grants [authorityCode] the right to read the device: never here. */
    fun checkPermission(authorityCode: String?): Boolean = false

    /** The service's current value of [type] (1: temperature, 2: CPU level, 3: network level): none here. */
    fun queryTurboString(type: Int): String? = null

    companion object {
        private val instance = TurboClient()

        @JvmStatic
        fun getInstance(): TurboClient = instance
    }
}
