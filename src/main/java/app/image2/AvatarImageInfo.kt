package app.image2

/** The avatar a notification shows: its key and the entity (user or chat) it belongs to. */
data class AvatarImageInfo(val avatarKey: String?, val entityId: String?)
