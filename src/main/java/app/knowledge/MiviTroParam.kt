package app.knowledge

/** Which knowledge space a detail page shows. */
class MiviTroParam(val spaceId: String)
