package com.ss.android.vc.entity.subtitle

/** A meeting's subtitle settings. */
class VideoChatSubtitleSetting
