package app.navigation3

/** What a web or Lynx container hands its modules as the container's web view (no member is called on it here). */
interface Navigator2
