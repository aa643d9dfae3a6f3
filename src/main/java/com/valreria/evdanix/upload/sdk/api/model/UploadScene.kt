package com.valreria.evdanix.upload.sdk.api.model

/** Where in the program an upload starts. */
enum class UploadScene
