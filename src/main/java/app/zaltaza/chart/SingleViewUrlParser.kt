package app.zaltaza.chart

/** A handler of the user strategy for links to a single view of a project. */
class SingleViewUrlParser
