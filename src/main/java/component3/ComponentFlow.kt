package component3

/** A component's data as its manager holds it: the current value, until the holder is destroyed. */
interface ComponentFlow<T : Component2> {
    /** The data held. */
    fun getSource(): T

    /** Ends this holder; its manager no longer hands it out. */
    fun destroy()
}
