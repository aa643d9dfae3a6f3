package app.renvilix.statistic

import renvilix.openfile.PointReportStrategy

/** A table opened to add one record (fast add); its reports go to its open-file trace. */
class AddRecordReportPlugin : PointReportStrategy()
