package dialog2

/** A dialog or view whose state can be saved and put back, as when the screen is rebuilt. */
interface Restorable {
    /** The saved state; null when there is nothing to save. */
    fun snapshot(): Restorable?

    fun restore(snapshot: Restorable)
}
