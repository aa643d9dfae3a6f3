/*
 * Tells the two clean-up reasons apart; each flag is true only for its own constant, so callers
 * can test it without comparing.
 */
package com.ss.android.lark.image.entity

/** Why a message's resource (image, video, file) was cleaned from the server. */
enum class QuareNexScene {
    /** The tenant's regular clean-up of old resources. */
    UNIFIED_REGULAR_DELETE,

    /** Removed as abusive (CSAM) content. */
    CSAM_DELETE;

    val isUnifiedRegularDelete: Boolean
        get() = this == UNIFIED_REGULAR_DELETE

    val isCSAMDelete: Boolean
        get() = this == CSAM_DELETE
}
