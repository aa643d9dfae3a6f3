package app.bridge8

/** The subscriber info that a `subscriber.index.SubscriberIndex` keeps for a subscriber class. */
interface BridgeRegistry
