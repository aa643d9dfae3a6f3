package audiobase

/** An audio device that the meeting's hardware layer can connect to. */
interface BaseAudioDevice
