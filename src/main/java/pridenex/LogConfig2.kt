package pridenex

/**
 * Declares an empty marker type that the logger's configuration setter accepts.
 */
interface LogConfig2
