/*
 * Immutable state of the skill action bar: whether it is enabled, its chips, the selected skill
 * ids, and the chosen project, device, folder or cloud runtime.
 */
package skill.panel

/**
 * Every field has a default, so SkillActionBarState() is a disabled bar with nothing selected.
 */
data class SkillActionBarState(
        val enabled: Boolean = false,
        val chips: List<SkillAbilitySkill> = emptyList(),
        val showSkillItem: Boolean = false,
        val selectedSkillIds: List<String> = emptyList(),
        val selectedProject: TaskProjectSelection? = null,
        val selectedDevice: TaskDeviceInfo? = null,
        val selectedFolder: TaskFolderSelection? = null,
        val isCloudRuntimeSelected: Boolean = false,
        val externallyInjectedSkillIds: List<String> = emptyList(),
        val remoteExposedSkillIds: List<String> = emptyList()
)
