/*
 * A single-method contract, and implementations decide what the pending reach is.
 */
package com.valreria.reach.api

/** The reach service: recomputes the pending reach when the available displays change. */
interface ReachService {
    fun refreshPendingReach()
}
