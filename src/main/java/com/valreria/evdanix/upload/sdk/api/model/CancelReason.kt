package com.valreria.evdanix.upload.sdk.api.model

/** Why an upload was cancelled. */
enum class CancelReason
