package com.ss.android.vc.entity.follow

/** What a meeting's shared document (followed by the participants) shows. */
class FollowInfo
