package com.valreria.office.plugins.tortetro

/** A document page's selection as it reports it: the selected text (raw and plain) and the whole text. */
class SelectChangeData(
    val text: String? = null,
    val plainText: String? = null,
    val wholeText: String? = null,
)
