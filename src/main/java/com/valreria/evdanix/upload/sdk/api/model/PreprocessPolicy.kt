package com.valreria.evdanix.upload.sdk.api.model

/** How the file is prepared before it is uploaded. */
enum class PreprocessPolicy { Auto }
