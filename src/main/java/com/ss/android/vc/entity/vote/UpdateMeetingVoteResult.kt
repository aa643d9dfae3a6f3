package com.ss.android.vc.entity.vote

/** The answer to updating a poll. */
class UpdateMeetingVoteResult
