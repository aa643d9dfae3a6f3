package com.ss.android.lark.playerconfig

/**
 * The player kit's settings for one engine.
 */
object LarkPlayerSettings {
    /** The engine option that says whether the engine runs its callbacks on its own looper. */
    const val OPTION_ENABLE_LOOPER = 400

    /** Settings of an engine that a business makes outside the standard player: 1 turns an option on. */
    class NonStandardEngineSetting {
        var enableLooper: Int = 1
    }
}
