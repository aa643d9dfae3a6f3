package app.router3

/** Marks the router a route chain belongs to (handed to `router.handler.UriRouteChain`). */
interface RouterMarker
