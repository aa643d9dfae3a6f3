package app.guide

/** What a guide mission is played with; [GuideContext] is the one the onboarding flow hands its missions. */
interface GuideEvent
