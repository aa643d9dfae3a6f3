/*
 * Holds one surface's current policy, swaps it atomically per mode and reports the swap as first,
 * same-key or replacement.
 */
package suggest.wcb

import com.valreria.suggest.impl.wcb.model.WcbSurface
import com.valreria.suggest.impl.wcb.policy.WcbComponents
import com.valreria.suggest.impl.wcb.scene.WcbMode
import java.util.concurrent.atomic.AtomicReference

internal class WcbPolicyHolder(
    private val surface: WcbSurface,
) {
    private val ref = AtomicReference<WcbComponents?>(null)

    fun getPolicy(): WcbComponents? = ref.get()

    fun updatePolicy(mode: WcbMode): PolicyUpdate {
        val key = WcbPolicyKey(surface, mode)
        // With no registered policy, the stored one stays unchanged.
        val next = WcbPolicyRegistry.findPolicy(key) ?: return PolicyUpdate.NoPolicy(key)

        while (true) {
            val old = ref.get()
            val ev = when {
                old == null -> PolicyUpdate.First(next)
                old.key == next.key -> PolicyUpdate.SameKey(next)
                else -> PolicyUpdate.Replaced(old, next)
            }
            // A failed compare-and-set means another thread swapped in between, so the event is
            // rebuilt from the newer value.
            if (ref.compareAndSet(old, next)) return ev
        }
    }
}
