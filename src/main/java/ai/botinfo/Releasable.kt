package ai.botinfo

/** A page (fragment, or the activity context) that holds the album open and lets it go once the album's input has been sent. */
interface Releasable {
    fun release()
}
