package com.valreria.evdanix.upload.sdk.api.model

/** How an uploaded file is registered. */
enum class RegisterPolicy { Auto }
