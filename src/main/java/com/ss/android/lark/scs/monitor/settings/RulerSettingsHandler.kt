/*
 * A singleton, reached through instance, that keeps the strategy string as given. update turns
 * null into "", so readers never get null.
 */
package com.ss.android.lark.scs.monitor.settings

/** The rule engine's strategy as the settings server gives it (a JSON string); empty until then. */
class RulerSettingsHandler private constructor() {
    /**
     * Volatile, so a value set on one thread is seen by readers on others.
     */
    @Volatile
    private var rulerSettings: String = ""

    fun getRulerSettings(): String = rulerSettings

    fun update(settings: String?) {
        rulerSettings = settings.orEmpty()
    }

    companion object {
        @JvmStatic
        val instance = RulerSettingsHandler()
    }
}
