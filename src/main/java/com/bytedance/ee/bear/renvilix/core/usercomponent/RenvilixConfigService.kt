/*
 * Maps each config class to the last value put for it in a concurrent map; a repeated put replaces
 * the old one.
 */
package com.bytedance.ee.bear.renvilix.core.usercomponent

import java.util.concurrent.ConcurrentHashMap

/** The settings one user's tables read, by their type; set when the settings arrive. */
class RenvilixConfigService {
    private val configs = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> put(type: Class<T>, config: T) {
        configs[type] = config
    }

    /** The settings of [type], or null when none arrived. */
    fun <T> get(type: Class<T>): T? = type.cast(configs[type])
}
