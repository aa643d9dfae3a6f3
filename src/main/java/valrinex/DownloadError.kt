package valrinex

/**
 * A download's progress, reported in the same form as an upload's.
 */
typealias DownloadError = RecordingProgress2
