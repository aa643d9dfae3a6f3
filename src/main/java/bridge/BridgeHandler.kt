package bridge

/**
 * Handles one bridge call from a page: the call's data of type [T], the callback that answers the
 * page, the bridge's name and the web view ([V]) the call came from.
 */
interface BridgeHandler<T, V> {
    fun handle(data: T?, callback: BridgeCallback, bridgeName: String?, jsbObject: V?)
}
