package com.ss.android.vc.entity

/** A meeting's combined information (the meeting with its in-meeting state), as its push carries it. */
class VideoChatCombinedInfo
