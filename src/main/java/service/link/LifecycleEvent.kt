package service.link

/** A link that [ExternalLinkService] created for a registered key, from a source and for a feed type. */
data class LifecycleEvent(val key: String, val source: String, val feedType: String)
