package app.registry

/** What a web or Lynx container hands its modules as the container's resource loader (no member is called on it here). */
interface ServiceBinder
