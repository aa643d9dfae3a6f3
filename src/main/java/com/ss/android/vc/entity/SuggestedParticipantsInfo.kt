package com.ss.android.vc.entity

/** The participants the server suggests inviting to a meeting, as its push carries them. */
class SuggestedParticipantsInfo
