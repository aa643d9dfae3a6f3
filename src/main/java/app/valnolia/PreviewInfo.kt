package app.valnolia

/** The voice preview that was played: the style it was made in. */
class PreviewInfo(val styleId: String? = null)
