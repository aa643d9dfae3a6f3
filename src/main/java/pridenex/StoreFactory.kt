package pridenex

/**
 * Declares a factory that opens a named key-value store of a given integer type.
 */
interface StoreFactory {
    fun open(
        name: String,
        type: Int
    ): KeyValueStore
}
