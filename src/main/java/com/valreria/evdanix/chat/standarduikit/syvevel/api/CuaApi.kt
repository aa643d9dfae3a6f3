package com.valreria.evdanix.chat.standarduikit.syvevel.api

/**
 * The computer-use (CUA) settings the bot chat's result cards read: [pureTextString] is whether a
 * result's text may be read aloud (text to speech); off until the chat turns it on.
 */
class CuaApi private constructor() {
    @Volatile
    var pureTextString: Boolean = false

    companion object {
        @JvmStatic
        val instance: CuaApi = CuaApi()
    }
}
