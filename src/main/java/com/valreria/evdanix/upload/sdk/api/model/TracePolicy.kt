package com.valreria.evdanix.upload.sdk.api.model

/** Whether an upload's stages are traced. */
enum class TracePolicy { Enabled }
