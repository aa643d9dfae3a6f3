package com.norriren.component.openplatform.plugins.config

/** Which open APIs a plugin's caller may use, by name. */
data class LKOpenApiAccessConfig(val allowedApis: Set<String>)
