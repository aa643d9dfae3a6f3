package e11

import java.util.TimeZone

/** Dates and times as the server is told them. */
object DateTimeFormatter {
    /** The device's time zone id, e.g. "Europe/Berlin", so the server names dates in it. */
    @JvmStatic
    fun currentTimeZone(): String = TimeZone.getDefault().id
}
