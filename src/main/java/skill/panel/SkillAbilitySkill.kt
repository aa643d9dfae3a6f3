package skill.panel

/**
 * 技能能力项数据类
 */
data class SkillAbilitySkill(
    val skillId: String,
    val name: String,
    val externalSkillId: String?,
    val description: String,
    val iconUrl: String,
    val recommend: Boolean,
    val type: Int,
    val path: String?,
    val categoryName: String?,
    val lastUsedAtMs: Long?,
    val isSuggestionRecommended: Boolean,
    val suggestionPosition: Int?,
    val suggestionSkillsLimit: Int?,
)
