package vote.model

/** A user who chose a poll option: id, name and avatar key. */
data class ChatterItem(val userId: String, val name: String, val avatarKey: String? = null)
