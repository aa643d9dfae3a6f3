package com.ss.android.lark.im.sdk.service

/**
 * Stand-in for the IM SDK's chatter service of a user session (it queries the server for chatters).
 * No server is reachable here and no caller in the build asks it anything.
 */
open class ChatterService
