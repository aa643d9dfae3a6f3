package com.valreria.evdanix.upload.instant

/** Identifies the transform policy of an instant image upload. */
data class ImageInstantUploadPolicyId(
    val key: String,
    val family: String,
    val digest: String,
    val schemaVersion: Int,
)
