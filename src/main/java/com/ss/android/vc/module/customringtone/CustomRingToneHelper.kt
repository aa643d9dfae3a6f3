/*
 * Keeps each user's chosen ring tone and resolves a tone to something a player can open. There is
 * one helper per user id, held in a shared map. loadRingTone reports through LoadCallback, whose
 * flags say whether to play a resource id or a file path.
 */
package com.ss.android.vc.module.customringtone

import com.ss.android.vc.R
import java.io.File

/**
 * The ring tone a user chose for meeting calls, and how it loads for a player: an app sound by
 * its resource, a downloaded one by its file (which must still be there).
 */
class CustomRingToneHelper {
    /** Told how a tone loaded: whether it did, whether to play the file, the resource and the file. */
    fun interface LoadCallback {
        fun onLoaded(isRes: Boolean, useLocalPath: Boolean, audioResId: Int, localPath: String?)
    }

    /**
     * Volatile, so a tone set on one thread is seen by readers on other threads. Every read and
     * write is a single assignment, so no lock is needed.
     */
    @Volatile
    private var selected: RingTone = DEFAULT

    fun getSelectedRingTone(): RingTone = selected

    fun setSelectedRingTone(ringTone: RingTone?) {
        // Null resets the choice to DEFAULT, so getSelectedRingTone never returns null.
        selected = ringTone ?: DEFAULT
    }

    /**
     * Loads [ringTone] (the default tone when null). A downloaded tone whose file is gone loads as
     * the default tone when [fallback] is set, else it does not load.
     */
    fun loadRingTone(fallback: Boolean, callback: LoadCallback, ringTone: RingTone?) {
        val tone = ringTone ?: DEFAULT
        if (tone.isBuiltIn) {
            // A built-in tone with no resource id, such as DEFAULT, plays R.raw.dialing.
            callback.onLoaded(true, false, if (tone.audioResId != 0) tone.audioResId else R.raw.dialing, null)
            return
        }
        // A tone that is not built in has a non-empty localPath, so the assertion cannot fail
        // here.
        val path = tone.localPath!!
        when {
            // isFile is false for a missing path or a directory; in that case fallback decides
            // whether the default sound loads instead.
            File(path).isFile -> callback.onLoaded(true, true, 0, path)
            fallback -> callback.onLoaded(true, false, R.raw.dialing, null)
            else -> callback.onLoaded(false, false, 0, path)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = RingTone("default", "default")

        /**
         * A null user id and an empty one share a single helper. Under a race, getOrPut may build
         * two helpers, but only one is kept for the key.
         */
        private val helpers = java.util.concurrent.ConcurrentHashMap<String, CustomRingToneHelper>()

        /** The helper of the user (one per user id). */
        @JvmStatic
        fun forUser(userId: String?): CustomRingToneHelper = helpers.getOrPut(userId.orEmpty()) { CustomRingToneHelper() }
    }
}
