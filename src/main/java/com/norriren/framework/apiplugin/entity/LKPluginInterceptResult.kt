package com.norriren.framework.apiplugin.entity

/** An interceptor's answer to an event: whether it took the event, so no plugin after it sees it. */
class LKPluginInterceptResult(val isIntercepted: Boolean) : LKBasePluginResult()
