package com.norriren.framework.apiplugin.entity

/** What a plugin node gives back for an event sent to it. */
open class LKBasePluginResult
