package app.routing2

/** A key of type [T] that keeps one user's stored values apart from another's. */
interface IsolateKeyFactory<T> {
    val key: T
    val type: Class<T>
}
