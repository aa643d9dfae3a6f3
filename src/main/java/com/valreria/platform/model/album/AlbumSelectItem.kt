package com.valreria.platform.model.album

import java.io.Serializable

/** One picture or video picked in the album: its content uri and MIME type. */
class AlbumSelectItem(val uri: String, val mimeType: String?) : Serializable
