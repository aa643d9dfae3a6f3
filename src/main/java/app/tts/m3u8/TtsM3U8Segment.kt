package app.tts.m3u8

/** The m3u8 segment being played; no first-commit file reads a field of it. */
class TtsM3U8Segment
