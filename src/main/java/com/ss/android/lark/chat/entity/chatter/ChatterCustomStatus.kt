package com.ss.android.lark.chat.entity.chatter

/**
 * A custom status that a chatter has set; the settings' core dependency picks the opened one
 * from a list of these.
 */
class ChatterCustomStatus
