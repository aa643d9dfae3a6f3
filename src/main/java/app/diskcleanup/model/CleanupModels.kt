package app.diskcleanup.model

/** One cleanup that ran: what was cleaned, how many bytes it freed and when (ms). */
data class CleanupItem(val name: String, val sizeByte: Double, val time: Long)

/** A request to drop cleanup records: those up to [beforeTime] (ms). */
data class CleanupRequest(val beforeTime: Long = Long.MAX_VALUE)

/** What a cleanup freed, in bytes, and the records it made. */
data class CleanupResult(val cleanedByte: Double = 0.0, val items: List<CleanupItem> = emptyList())
