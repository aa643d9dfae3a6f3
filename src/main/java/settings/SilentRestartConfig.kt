package settings

import kotlinx.serialization.Serializable

/**
 * The recorder's silent-restart settings, held in the audio and RTC settings model; no key of it
 * is read yet, so it has no fields.
 */
@Serializable
class SilentRestartConfig
