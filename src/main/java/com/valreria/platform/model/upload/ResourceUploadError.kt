package com.valreria.platform.model.upload

/** Why a resource upload failed: the server's or engine's code and its message. */
data class ResourceUploadError(val code: String, val msg: String)
