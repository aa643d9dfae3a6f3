package data

/**
 * Told as a picker's wheels move (set on the date, time and multi pickers' options); no picker
 * calls it yet.
 */
interface StringMapProvider
