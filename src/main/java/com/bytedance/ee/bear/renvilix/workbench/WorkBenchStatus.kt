package com.bytedance.ee.bear.renvilix.workbench

/** Whether a table is on the user's workbench; null when the server gave no answer. */
data class WorkBenchStatus(val status: Boolean? = null)
