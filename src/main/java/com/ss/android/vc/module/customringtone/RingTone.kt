package com.ss.android.vc.module.customringtone

/**
 * A ring tone the user may choose for meeting calls: one of the app's own sounds ([audioResId]),
 * or a downloaded one kept at [localPath].
 */
data class RingTone(
    val id: String,
    val name: String,
    val audioResId: Int = 0,
    val localPath: String? = null
) {
    /** True for one of the app's own sounds. */
    val isBuiltIn: Boolean
        get() = localPath.isNullOrEmpty()
}
