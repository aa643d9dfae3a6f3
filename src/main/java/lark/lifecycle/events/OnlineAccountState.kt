package lark.lifecycle.events

/** Whether [account] is online (signed in and reachable) or has gone offline. */
data class OnlineAccountState(val account: UserWithSession?, val online: Boolean)
