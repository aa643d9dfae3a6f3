package splitview

/**
 * Style of a split line; the presenter hands out the default one.
 */
class SplitLineParams
