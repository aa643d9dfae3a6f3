package reserved2

/**
 * Marker interface without members.
 */
interface ReservedMarker
