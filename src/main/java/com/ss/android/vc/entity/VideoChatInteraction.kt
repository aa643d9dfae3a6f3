package com.ss.android.vc.entity

/** The interaction messages (reactions, chat) of a meeting, as their push carries them. */
class VideoChatInteraction
