package web

/** A bridge call's handler, as the offline bridge names it: the same type as [BridgeHandler2]. */
typealias BridgeHandler<T> = BridgeHandler2<T>
