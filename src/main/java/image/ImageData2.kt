package image

/** A sticker image's text and the default text shown when it has none. */
data class ImageData2(val text: String?, val defaultText: String?)
