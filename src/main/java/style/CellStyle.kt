package style

/** The style of a shown cell, as the field cells name it. */
typealias CellStyle = textview.style.CellStyle
