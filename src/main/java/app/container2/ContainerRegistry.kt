/*
 * Base for parts whose hooks run around one owner.
 */
package app.container2

/**
 * A part that a container (a chat page, its action bar, a dialog) registers for its lifetime:
 * [attach] hands it its owner ([onOwnerSet]), [destroy] ends it ([onDestroyed], then [release]).
 */
open class ContainerRegistry {
    /** The container this part belongs to; null before [attach] and after [destroy]. */
    var owner: Any? = null
        private set

    /**
     * Calling attach again replaces the owner and reruns onOwnerSet without the destroy hooks.
     */
    fun attach(owner: Any) {
        this.owner = owner
        onOwnerSet()
    }

    fun destroy() {
        // When not attached, or already destroyed, nothing runs, so repeated destroy calls run the
        // hooks only once.
        if (owner == null) return
        onDestroyed()
        release()
        // Cleared last, so onDestroyed and release can still read the owner.
        owner = null
    }

    /** Now attached to [owner]: start listening. */
    open fun onOwnerSet() {}

    /** The owner is going away: stop listening. */
    open fun onDestroyed() {}

    /** Drops what this part holds. */
    open fun release() {}
}
