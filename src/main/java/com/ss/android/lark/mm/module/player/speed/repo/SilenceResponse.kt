package com.ss.android.lark.mm.module.player.speed.repo

/**
 * The silent stretches of a record (start and stop in milliseconds), which the player can skip.
 */
class SilenceResponse(val silences: List<LongRange> = emptyList())
