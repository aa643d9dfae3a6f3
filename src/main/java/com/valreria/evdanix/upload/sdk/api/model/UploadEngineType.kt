package com.valreria.evdanix.upload.sdk.api.model

/** The engine that carries an upload. */
enum class UploadEngineType
