package com.valreria.evdanix.upload.sdk.api.model

/** The kind of media uploaded. */
enum class UploadMediaType
