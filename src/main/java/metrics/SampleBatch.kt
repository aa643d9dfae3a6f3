package metrics

/** One sampling window: the threads, busiest first, and the whole process's share ([weight], % of one core). */
class SampleBatch(val samples: List<Sample>, val weight: Double)
