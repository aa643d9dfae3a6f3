package app.guide.ui2

/** A guide known by its name: at most one guide of a name shows at a time. */
class ActionGuide(val name: String, val guide: AnchorGuide)
