package com.valreria.evdanix.upload.sdk.api.model

/** How the upload route is chosen. */
enum class RoutePolicy { Auto }
