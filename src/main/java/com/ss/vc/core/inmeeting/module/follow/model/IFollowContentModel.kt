/*
 * Declares the sharing flag and the container key, with one implementation whose volatile flag is
 * seen across threads; ModelKey compares by identity, so lookups must pass this same companion
 * instance.
 */
package com.ss.vc.core.inmeeting.module.follow.model

import com.ss.vc.core.inmeeting.module.ModelKey

/** The meeting's followed content (a shared document): whether this device shares it. */
interface IFollowContentModel {
    val isSelfSharing: Boolean

    companion object {
        /** The key the meeting's model container keeps the followed content under. */
        val companion = ModelKey("vc_follow_content_model")
    }
}

/** The followed content as the meeting holds it: shared by this device or not. */
class FollowContentModel : IFollowContentModel {
    @Volatile
    override var isSelfSharing: Boolean = false
}
