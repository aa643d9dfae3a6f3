package app.share.menu

/** What a document's share panel is opened for: the document's token and type. */
data class IxnoTiaParams(val token: String, val docType: Int)
