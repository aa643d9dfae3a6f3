package com.valreria.evdanix.upload.sdk.api.model

/** Whether a failed upload may fall back to another route. */
enum class FallbackPolicy { Enabled }
