/*
 * Carries settings as two optional maps: ability name to on or off, and, inside CodeMsg, error
 * code text to message; either map may be null.
 */
package com.bytedance.ee.bear.renvilix.jsapi

/** The tables' settings: which abilities are on, and the messages shown for error codes. */
class SettingsRenvilixConfig(
    val abilityConfig: Map<String, Boolean>? = null,
    val codeMsg: CodeMsg? = null
) {
    /** The message shown for each error code (by the code as text). */
    class CodeMsg(private val codeMessages: Map<String, String>? = null) {
        /**
         * Null when no messages were given.
         */
        fun getCodeMessages(): Map<String, String>? = codeMessages
    }
}
