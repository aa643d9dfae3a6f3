package app.container3

/** What a web or Lynx container hands its modules as the container's page lifecycle (no member is called on it here). */
interface PayAfterUseProvider
