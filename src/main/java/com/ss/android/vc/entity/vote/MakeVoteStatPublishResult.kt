package com.ss.android.vc.entity.vote

/** The answer to publishing or withdrawing a poll's statistics. */
class MakeVoteStatPublishResult
