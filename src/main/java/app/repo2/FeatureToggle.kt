package app.repo2

/**
 * The feature gates by key: [isEnable] as they stand for the session, [isCurrentEnable] as the
 * gating service delivered them last.
 */
interface FeatureToggle {
    fun isEnable(key: String): Boolean

    fun isCurrentEnable(key: String): Boolean
}
