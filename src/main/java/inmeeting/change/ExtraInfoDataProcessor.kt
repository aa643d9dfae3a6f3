package inmeeting.change

/** Takes the extra information the server pushes about a meeting (its live stream, its subtitles). */
class ExtraInfoDataProcessor {
    /** Hears a meeting's extra information. */
    interface ExtraInfoListener
}
