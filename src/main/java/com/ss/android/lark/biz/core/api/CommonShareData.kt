/*
 * Holds shared text, which stays null until something sets it.
 */
package com.ss.android.lark.biz.core.api

/** What another app shared into the program, as the share parsers read it from the incoming intent. */
class CommonShareData {
    var content: String? = null
}
