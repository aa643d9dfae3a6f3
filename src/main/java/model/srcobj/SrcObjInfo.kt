package model.srcobj

/** The document a view shows (its token and type), which its watermark names. */
data class SrcObjInfo(val token: String, val type: Int)
