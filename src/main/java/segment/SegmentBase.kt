package segment

/**
 * The base of the segment records and index holders.
 */
open class SegmentBase
