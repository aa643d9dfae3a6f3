/*
 * render fills the template anew on every call; no result is cached.
 */
package com.ss.android.lark.chat.base.view.vo.message

/**
 * What a chat row shows of a system message: its template, whose `{name}` places are filled from
 * [values] (a name with no value stays as written).
 */
class SystemContentVO(val template: String, val values: Map<String, String> = emptyMap()) {
    /**
     * Example: "{n} joined {chat}" with n=2 gives "2 joined {chat}".
     */
    fun render(): String = PLACE.replace(template) { values[it.groupValues[1]] ?: it.value }

    private companion object {
        /**
         * Names are word characters only, so a place like {a-b} never matches and stays as
         * written.
         */
        val PLACE = Regex("\\{(\\w+)\\}")
    }
}
