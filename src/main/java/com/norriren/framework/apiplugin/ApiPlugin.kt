package com.norriren.framework.apiplugin

/** A plugin that the open platform's plugin containers register and send [LKEvent]s to. */
abstract class ApiPlugin
