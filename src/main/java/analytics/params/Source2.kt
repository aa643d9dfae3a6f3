package analytics.params

import analytics.HitPointParam

/**
 * The page an analytics event comes from.
 */
enum class Source2(override val value: String) : HitPointParam {
    imChatSettingPage("im_chat_setting_page");

    override val key: String get() = "source"
}
