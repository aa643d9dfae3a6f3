package service.link

/** The state a key is registered with in [ExternalLinkService]. */
enum class LifecycleState { CREATED, STARTED, RESUMED, STOPPED, DESTROYED }
