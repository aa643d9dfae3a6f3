package com.ss.android.vc.entity

/** The answer to the request that unlocks a meeting's AI summary. */
class GetUnLockAISummary
