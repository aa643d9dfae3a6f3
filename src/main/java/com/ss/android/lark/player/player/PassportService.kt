package com.ss.android.lark.player.player

/** A layer of the player that the player drives (its controls): what every such layer is. */
interface PassportService
