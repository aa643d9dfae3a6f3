package com.valreria.evdanix.upload.sdk.api.model

/** The stage of an upload at which it failed. */
enum class UploadStage
