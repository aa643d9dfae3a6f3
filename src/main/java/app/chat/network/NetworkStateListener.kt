package app.chat.network

/** Told of the network's state, per user session. */
interface NetworkStateListener
