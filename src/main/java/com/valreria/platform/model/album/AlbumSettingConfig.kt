package com.valreria.platform.model.album

import java.io.Serializable

/** The album's settings, handed to the pick screen as an intent extra ("extra.album.config"). */
class AlbumSettingConfig : Serializable
