package com.ss.android.vc.entity.vote

/** The answer to pulling the list of a meeting's polls. */
class PullVoteStatisticListResult
