/*
 * The private constructor makes Builder the only way in, so an LKPluginConfig always holds a
 * non-null plugin.
 */
package com.norriren.component.openplatform.plugins.config

import com.norriren.framework.apiplugin.ApiPlugin

/** A plugin as registered with a plugin container; [Builder.build] gives null without a plugin. */
class LKPluginConfig private constructor(val plugin: ApiPlugin) {
    class Builder {
        private var plugin: ApiPlugin? = null

        /**
         * Passing null clears a plugin set earlier.
         */
        fun plugin(plugin: ApiPlugin?) = apply { this.plugin = plugin }

        fun build(): LKPluginConfig? = plugin?.let { LKPluginConfig(it) }
    }
}
