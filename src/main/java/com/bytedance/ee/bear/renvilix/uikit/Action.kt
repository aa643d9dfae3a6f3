package com.bytedance.ee.bear.renvilix.uikit

/** Something a table view asks its host to do: its [type] (such as "openRecord") and what it is about. */
open class Action(val type: String, val payload: Any? = null)
