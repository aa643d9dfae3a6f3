/*
 * Holds four user status flags, each false unless set, readable through getters and passed to
 * ParamsBase via getObjects.
 */
package userflags

import params.ParamsBase

class UserFlags(
    private val resigned: Boolean = false,
    private val frozen: Boolean = false,
    private val archived: Boolean = false,
    private val blocked: Boolean = false
): ParamsBase() {
    val isResigned: Boolean
        get() = resigned
    val isFrozen: Boolean
        get() = frozen
    val isArchived: Boolean
        get() = archived
    val isBlocked: Boolean
        get() = blocked
    /**
     * Array order fixes the positions ParamsBase receives.
     */
    override fun getObjects(): Array<Any> = arrayOf(resigned, frozen, archived, blocked)
}
