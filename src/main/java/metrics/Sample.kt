package metrics

/** One thread's CPU use over a sampling window: its name, its share (% of one core) and its id. */
class Sample(val name: String, val ratio: Double, val count: Int)
