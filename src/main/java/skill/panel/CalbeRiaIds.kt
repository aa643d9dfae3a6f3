/*
 * Recognizes the fixed panel entry ids and any id with the skill-chip prefix. It also builds
 * prefixed chip ids that this check accepts.
 */
package skill.panel

object CalbeRiaIds {
    fun isCalbeRiaId(skillId: String?): Boolean {
        val safeId = skillId.orEmpty()
        // A null id is treated as empty, which matches none of these ids, so the check returns
        // false.
        return safeId == "task_skill_entry" ||
                safeId.startsWith("task_skill_chip_") ||
                safeId == "task_device_entry" ||
                safeId == "task_folder_entry" ||
                safeId == "task_device_folder_merged_entry" ||
                safeId == "task_authorization_mode" ||
                safeId == "task_connector_entry"
    }

    /**
     * Example: "abc" becomes "task_skill_chip_abc", which isCalbeRiaId accepts.
     */
    fun toSkillChipId(skillId: String): String = "task_skill_chip_$skillId"
}
