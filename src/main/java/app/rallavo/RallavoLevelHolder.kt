package app.rallavo

/** What holds a fragment's level in its activity's chains, with the screen orientation that level asks for. */
interface RallavoLevelHolder
