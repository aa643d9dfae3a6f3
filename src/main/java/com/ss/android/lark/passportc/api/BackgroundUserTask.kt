package com.ss.android.lark.passportc.api

/** Work done for a user while the foreground user changes. */
interface BackgroundUserTask

/** Taking the current user offline before another comes to the foreground. */
class OfflineForegroundTask : BackgroundUserTask

/** Bringing a new user online in the foreground. */
class BringNewForegroundTask : BackgroundUserTask
