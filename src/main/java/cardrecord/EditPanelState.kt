package cardrecord

/** A linked table's record in the link picker, as the picker panel names it. */
typealias EditPanelState = app.renvilix.table.EditPanelState
