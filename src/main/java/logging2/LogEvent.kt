package logging2

/** A log line a web bridge emits: its tag, level and message. */
class LogEvent(val tag: String, val level: Int, val message: String)
