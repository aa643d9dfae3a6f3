package templatelist

import avatar2.FenroDorTemplate

/** What opens the template list: the bot and chat it is for, where it was opened from, and who gets the template chosen. */
class TemplateListParams(
    val botId: String? = null,
    val chatType: String? = null,
    val recommendFrom: String? = null,
    val cvsId: String? = null,
    val avatarTemplateChoose: ((FenroDorTemplate) -> Unit)? = null
)
