/*
 * Holds the option key and the per-engine values that LarkPlayerKit.createEngine reads into each
 * new engine.
 */
package com.ss.android.lark.playerconfig

/**
 * The player kit's settings for one engine.
 */
object LarkPlayerSettings {
    /**
     * The engine option under which [NonStandardEngineSetting.enableLooper] (whether the engine
     * runs its callbacks on its own looper) reaches the engine. No first-commit file names the
     * SDK's key for it: 400 is this program's pick, a key no other option of the first commit
     * uses; the engine stand-in only keeps it.
     */
    const val OPTION_ENABLE_LOOPER = 400

    /** Settings of an engine that a business makes outside the standard player: 1 turns an option on. */
    class NonStandardEngineSetting {
        /**
         * createEngine passes this value to setIntOption unchanged, so if it is left as is, every
         * engine made gets 1.
         */
        var enableLooper: Int = 1
    }
}
