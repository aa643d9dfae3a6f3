/*
 * An interface for objects that expose a mutable string key.
 */
package zenroza

/**
 * 用于区分
 */
interface ZenroZa {
    var key: String
}
