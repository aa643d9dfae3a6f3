package app.core.context

/** What a web or Lynx container hands its modules as the container's JS bridge (no member is called on it here). */
interface Switchable
