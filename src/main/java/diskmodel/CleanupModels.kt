package diskmodel

/** An item of a business's space that a cleanup may remove. */
data class CleanupItem(val name: String, val sizeByte: Double, val time: Long)

/** A cleanup of the items older than [beforeTime]. */
data class CleanupRequest(val beforeTime: Long = Long.MAX_VALUE)

/** What a cleanup freed. */
data class CleanupResult(val cleanedByte: Double = 0.0, val items: List<CleanupItem> = emptyList())
