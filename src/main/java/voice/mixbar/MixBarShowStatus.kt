package voice.mixbar

/**
 * @param collapsed 是否收起
 * @param unfoldMethod 展开的方式
 * @param fromInit 是否是初始化展开
 */
data class MixBarShowStatus(
    val collapsed: Boolean,
    val unfoldMethod: String?,
    val fromInit: Boolean
)
