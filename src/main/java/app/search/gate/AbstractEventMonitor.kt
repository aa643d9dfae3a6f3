package app.search.gate

/** A listener whose events the search and picker pages watch (no member is called on it). */
interface AbstractEventMonitor
