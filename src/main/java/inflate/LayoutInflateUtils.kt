package inflate

/** The inflation helper under the name the preview pages call it by. */
typealias LayoutInflateUtils = LayoutInflateHelper
