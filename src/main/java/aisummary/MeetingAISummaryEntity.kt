package aisummary

/** The status panel's router names the AI summary under this package; it is [summary.MeetingAISummaryEntity]. */
typealias MeetingAISummaryEntity = summary.MeetingAISummaryEntity
