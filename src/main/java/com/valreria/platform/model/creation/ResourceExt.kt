package com.valreria.platform.model.creation

/** A resource shown in a creation panel: its cover image's URL. */
data class ResourceExt(val coverImageUrl: String = "")
