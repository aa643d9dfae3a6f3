package config

/** The program's feature toggles; one instance, made on first use. */
class FeatureToggle private constructor() {
    companion object {
        private val INSTANCE by lazy { FeatureToggle() }

        @JvmStatic
        fun instance(): FeatureToggle = INSTANCE
    }
}
