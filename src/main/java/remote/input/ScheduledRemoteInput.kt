package remote.input

import com.valreria.browsertakeover.cdp.RemoteInputCommand

/**
 * Pairs a command with a caller-chosen token of any type.
 */
data class ScheduledRemoteInput<T>(
    val token: T,
    val command: RemoteInputCommand,
)
