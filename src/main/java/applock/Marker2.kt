package applock

/** Marks a compliance hook. */
interface Marker2
