package bridge.provider

/** What hosts JS bridges: the kits whose pages the bridges answer. */
interface BridgeHost
