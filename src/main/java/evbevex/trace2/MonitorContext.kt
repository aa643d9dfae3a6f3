package evbevex.trace2

/** The web app a monitoring report belongs to. */
class MonitorContext(val appId: String?)
