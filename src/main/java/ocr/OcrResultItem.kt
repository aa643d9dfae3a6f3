package ocr

/** A line of an OCR result as the result page lists it: the line's index and the region it is in. */
class OcrResultItem(val index: Int, val region: Region) {
    /** A region of the result; a target region is one the user picked. */
    class Region(val isTargetRegion: Boolean)
}
