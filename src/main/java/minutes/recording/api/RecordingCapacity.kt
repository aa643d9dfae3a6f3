package minutes.recording.api

/** The callbacks the recording side hands to the recording page (none is called yet). */
interface RecordingCapacity
