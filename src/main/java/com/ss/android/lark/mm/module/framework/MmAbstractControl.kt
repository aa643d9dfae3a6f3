/*
 * Couples a control to the registry for its lifetime: registerLifecycle adds it and dispose
 * removes it.
 */
package com.ss.android.lark.mm.module.framework

import com.ss.android.lark.mm.module.detail.main.MmControlRegistry

/**
 * A control of the minutes page: it drives the views registered in the host as UI and hands them its
 * dependency; registerLifecycle puts it in the registry, where other controls find it, dispose takes it out.
 */
abstract class MmAbstractControl<UI, DEP>(
    private val host: MmControlRegister,
    private val registry: MmControlRegistry,
    private val dataSource: Any?
) {
    abstract val dependency: DEP

    /**
     * A subclass that overrides this must call super, or other controls can't find this one.
     */
    open fun registerLifecycle() {
        registry.registerControl(this)
    }

    /**
     * Call on teardown; until then the registry keeps the control reachable.
     */
    open fun dispose() {
        registry.unregisterControl(this)
    }
}
