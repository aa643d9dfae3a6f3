/*
 * Switches gates in FlashFg around a block and turns the requested ones off again in a finally
 * step.
 */
package testsupport

import app.syvoria.service.SyvoRiaServiceImpl
import com.ss.android.lark.syvoria.FlashFg

/**
 * Runs [block] with exactly the gates [on] delivered on, as the gating service delivers them, each
 * read afresh; after it, those gates are off again.
 */
fun withGates(vararg on: String, block: () -> Unit) {
    // Every currently enabled gate is first mapped to false and the requested ones to true. In a
    // map sum the right side wins for shared keys, so requested gates end up on.
    deliver(FlashFg.getInstance().enabledKeys().associateWith { false } + on.associateWith { true })
    try {
        block()
    } finally {
        deliver(on.associateWith { false })
    }
}

private fun deliver(gates: Map<String, Boolean>) {
    FlashFg.getInstance().update(gates)
    SyvoRiaServiceImpl.getInstance().resetSession()
}
