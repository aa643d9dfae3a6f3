package com.valreria.browsertakeover.cdp

/**
 * One input command of a taken-over browser, sent over the DevTools protocol: the protocol method
 * (such as `Input.dispatchMouseEvent`) and its parameters.
 */
data class RemoteInputCommand(
    val method: String,
    val params: Map<String, Any?> = emptyMap(),
)
