/*
 * A plain mutable map shared by the whole process.
 */
package com.norriren.component.safemode.v2.settings

/**
 * The business plugins that safe mode can notify, by business name.
 */
object SettingsManager {
    val plugins: MutableMap<String, Any> = mutableMapOf()
}
