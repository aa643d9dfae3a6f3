package com.ss.android.vc.entity.livestream

/** The extra information of a meeting's live stream. */
class LiveExtraInfo
