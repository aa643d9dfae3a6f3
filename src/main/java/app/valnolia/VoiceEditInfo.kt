package app.valnolia

/** The edits made to a voice, reported with its change. */
class VoiceEditInfo
