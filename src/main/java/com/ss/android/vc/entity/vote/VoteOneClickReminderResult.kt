package com.ss.android.vc.entity.vote

/** The answer to reminding those who have not voted. */
class VoteOneClickReminderResult
