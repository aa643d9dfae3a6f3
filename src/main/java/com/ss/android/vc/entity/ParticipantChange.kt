package com.ss.android.vc.entity

/** A change of a meeting's participants (joined, left, changed), as its push carries it. */
class ParticipantChange
