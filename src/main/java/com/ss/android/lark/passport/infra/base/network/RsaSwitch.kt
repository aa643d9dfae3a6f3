/*
 * Holds a process-wide, one-way encryption switch; this file only ever sets it from false to true.
 */
package com.ss.android.lark.passport.infra.base.network

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Atomic, so when requests fail at the same time exactly one of them wins the switch.
 */
private val rsaEnabled = AtomicBoolean(false)

/** True while the passport's request bodies are sent encrypted. */
fun isRsaEnabled(): Boolean = rsaEnabled.get()

/**
 * Switches request encryption on, as the server asks with code 4220. True only for the call
 * that switched it on, so a refused request is resent once.
 */
fun consumeRsaEnabled(): Boolean = rsaEnabled.compareAndSet(false, true)
