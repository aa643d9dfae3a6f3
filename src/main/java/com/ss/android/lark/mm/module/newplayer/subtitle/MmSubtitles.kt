package com.ss.android.lark.mm.module.newplayer.subtitle

/**
 * Subtitles a record's player is handed to show in place of its own; the players hand them on
 * to the layer that draws them.
 */
class MmSubtitles
