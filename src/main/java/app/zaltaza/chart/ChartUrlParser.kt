package app.zaltaza.chart

/** A handler of the user strategy for links to a chart of a project. */
class ChartUrlParser
