package media.progress

/** The progress of a running piece of work (a recording, a network source) as its listeners see it. */
class ProgressInfo
