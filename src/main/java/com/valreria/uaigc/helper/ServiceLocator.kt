package com.valreria.uaigc.helper

import com.valreria.platform.service.FlowSettingsProxy

/** What the creation page looks up: whether uploads go through the resource access service. */
object ServiceLocator {
    fun isFeatureEnabled(): Boolean = FlowSettingsProxy.isResourceAccessEnabled()
}
