/*
 * Satisfies GuideConfig2 by delegating every getter to getLscSettingConfig(), called anew on each
 * access, so nothing is stored in this class.
 */
package security.bridge

import app.compliance3.getLscSettingConfig
import app.monitor7.GuideConfig2

/**
 * Facade exposing values read from the setting config.
 */
class FeatureFlagsProvider : GuideConfig2 {
    /**
     * Titles, image URLs, buttons, hints and links are read from the top-level config.
     */
    override fun getTitles(): MutableList<String> {
        return getLscSettingConfig().getTitles()
    }

    override fun getSubtitles(): MutableList<String> {
        // Subtitles, like actions, tags and steps, come from the nested getGuideLists() object
        // rather than the top-level config.
        return getLscSettingConfig().getGuideLists().getSubtitles()
    }

    override fun getImageUrls(): MutableList<String> {
        return getLscSettingConfig().getImageUrls()
    }

    /**
     * Each boolean flag is returned exactly as the config reports it, with no default applied
     * here.
     */
    override fun isDismissible(): Boolean {
        return getLscSettingConfig().isDismissible()
    }

    override fun getActions(): MutableList<String> {
        return getLscSettingConfig().getGuideLists().getActions()
    }

    override fun getButtons(): MutableList<String> {
        return getLscSettingConfig().getButtons()
    }

    override fun getTags(): MutableList<String> {
        return getLscSettingConfig().getGuideLists().getTags()
    }

    override fun isCancelable(): Boolean {
        return getLscSettingConfig().isCancelable()
    }

    override fun getHints(): MutableList<String> {
        return getLscSettingConfig().getHints()
    }

    override fun isVisible(): Boolean {
        return getLscSettingConfig().isVisible()
    }

    override fun isSkippable(): Boolean {
        return getLscSettingConfig().isSkippable()
    }

    override fun getSteps(): MutableList<String> {
        return getLscSettingConfig().getGuideLists().getSteps()
    }

    override fun getLinks(): MutableList<String> {
        return getLscSettingConfig().getLinks()
    }
}
