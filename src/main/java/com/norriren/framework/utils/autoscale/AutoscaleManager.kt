/*
 * Holds one global switch. Both read-only properties mirror it, so turning isEnabled on turns both
 * on at once.
 */
package com.norriren.framework.utils.autoscale

/**
 * Whether the program scales its UI by its own density: when on, sizes come from the
 * application's resources instead of the system's. Off until the program turns it on.
 */
object AutoscaleManager {
    var isEnabled: Boolean = false

    /** Sizes are read from the application's resources rather than the system's. */
    val isUseAppResources: Boolean
        get() = isEnabled

    /** A view outside an activity needs scaling by hand. */
    val isNeedScale: Boolean
        get() = isEnabled
}
