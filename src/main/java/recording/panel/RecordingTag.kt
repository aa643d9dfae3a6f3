package recording.panel

/**
 * 录制场景逻辑标识 capability。
 */
interface RecordingTag
