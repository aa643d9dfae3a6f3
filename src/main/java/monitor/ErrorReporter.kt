package monitor

/** The caught-error reporter, as the tables' offline code names it: [reporting.ErrorReporter]. */
typealias ErrorReporter = reporting.ErrorReporter
