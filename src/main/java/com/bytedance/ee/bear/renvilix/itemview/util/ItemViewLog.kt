package com.bytedance.ee.bear.renvilix.itemview.util

import log3.BearLogger

/** Logs a step of a record's item view. */
fun logMessage(message: String) = BearLogger.infoTagged("RenvilixItemView", message)
