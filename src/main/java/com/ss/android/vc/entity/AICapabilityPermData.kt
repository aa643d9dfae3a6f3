package com.ss.android.vc.entity

/** What the meeting's AI features may do for its participants, as the server sets it. */
class AICapabilityPermData
