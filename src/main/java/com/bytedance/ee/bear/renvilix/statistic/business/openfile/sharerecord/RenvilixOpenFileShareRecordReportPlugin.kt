package com.bytedance.ee.bear.renvilix.statistic.business.openfile.sharerecord

import renvilix.openfile.PointReportStrategy

/** A record opened on its own from a share link; its reports go to its open-file trace. */
class RenvilixOpenFileShareRecordReportPlugin : PointReportStrategy()
