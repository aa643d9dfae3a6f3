package com.valreria.evdanix.upload.sdk.api.model

/** How an upload is authorised. */
enum class AuthMode
