package app.settings.kv

/** The tenant's feature toggles. */
interface FeatureToggleManager
