package app.fragment.presenter

/** A view of the meeting that the meeting's events are delivered to. */
interface MeetingEventObserver
