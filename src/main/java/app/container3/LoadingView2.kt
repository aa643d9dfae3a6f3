package app.container3

/** What a web or Lynx container hands its modules as the container's loading view (no member is called on it here). */
interface LoadingView2
