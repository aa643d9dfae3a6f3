package metrics

/** A window in which the process went over its CPU limit, with the threads, busiest first. */
class ReportBatch(val samples: List<Sample>, val weight: Double)
