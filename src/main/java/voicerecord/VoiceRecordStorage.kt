package voicerecord

/** Where a recording's audio is kept. */
interface VoiceRecordStorage
