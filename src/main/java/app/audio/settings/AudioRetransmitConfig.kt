package app.audio.settings

/**
 * The voice settings a TTS config carries; no first-commit file reads a field of it.
 */
class AudioRetransmitConfig
