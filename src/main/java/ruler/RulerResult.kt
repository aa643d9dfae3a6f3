package ruler

/** The outcome of a ruler (policy) check that a privacy check's result carries. */
class RulerResult
