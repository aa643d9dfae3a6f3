package com.bytedance.ee.bear.bitable.workbench

/** The workbench status, as the table code names it. */
typealias WorkBenchStatus = com.bytedance.ee.bear.renvilix.workbench.WorkBenchStatus
