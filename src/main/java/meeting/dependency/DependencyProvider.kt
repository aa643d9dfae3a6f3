package meeting.dependency

/** What an account's session hands the meeting modules; the session's own providers extend it. */
interface DependencyProvider
