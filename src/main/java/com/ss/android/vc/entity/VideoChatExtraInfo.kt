package com.ss.android.vc.entity

/** A meeting's extra information, as its push carries it. */
class VideoChatExtraInfo
