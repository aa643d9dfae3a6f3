package com.ss.android.vc.entity.vote

/** The answer to creating a poll. */
class CreateMeetingVoteResult
