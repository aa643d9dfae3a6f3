/*
 * Answers feature gates from one FlashFg and pins each gate's first read in a concurrent map until
 * resetSession clears it; the current-value and list queries bypass that map.
 */
package app.syvoria.service

import com.ss.android.lark.syvoria.FlashFg
import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService
import java.util.concurrent.ConcurrentHashMap

/**
 * The feature gate service over the gates that [FlashFg] holds. [isEnable] answers the value a gate
 * had the first time it was read in this session (so a gate does not flip while in use);
 * [isCurrentEnable] reads the gate as delivered now, and [allFg] lists the gates that are on as delivered.
 */
class SyvoRiaServiceImpl private constructor(private val gates: FlashFg) : ISyvoRiaService {
    private val sessionValues = ConcurrentHashMap<String, Boolean>()

    /**
     * The first read of key stores FlashFg's answer; later calls return the stored value until
     * resetSession, even if FlashFg's answer has changed.
     */
    override fun isEnable(key: String): Boolean = sessionValues.getOrPut(key) { gates.isEnabled(key) }

    /** A delivered gate answers as [isEnable] does; one not delivered answers [defaultValue]. */
    override fun isEnable(key: String, defaultValue: Boolean): Boolean =
        sessionValues[key] ?: if (gates.isDelivered(key)) isEnable(key) else defaultValue

    override fun isCurrentEnable(key: String): Boolean = gates.isEnabled(key)

    override fun allFg(userId: String): List<String> = gates.enabledKeys()

    /** Forgets the values fixed for the session (a new session reads the gates afresh). */
    fun resetSession() {
        // After this, the next isEnable of each key reads FlashFg again and pins that new value.
        sessionValues.clear()
    }

    companion object {
        private val INSTANCE = SyvoRiaServiceImpl(FlashFg.getInstance())

        @JvmStatic
        fun getInstance(): SyvoRiaServiceImpl = INSTANCE
    }
}
