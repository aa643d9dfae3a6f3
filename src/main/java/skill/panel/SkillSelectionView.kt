package skill.panel

import androidx.lifecycle.LiveData
import app.arch.ComponentAbility
import com.valreria.evdanix.chat.component.skill.PcEntryDisplayMode
import com.valreria.im.bean.message.block.QuickReplyBlock
import com.valreria.im.bean.message.block.QuickReplyItem

/**
 * 技能选择视图接口
 */
interface SkillSelectionView : ComponentAbility {

    /**
     * 展示状态
     */
    val visibleLiveData: LiveData<Boolean>

    /**
     * Nullable; callers must handle a view with no display mode.
     */
    val displayMode: PcEntryDisplayMode?

    /**
     * 当前选中的项目筛选条件
     */
    val selectedProject: SkillActionBarState?

    /**
     * 当前筛选到的技能列表
     */
    val skillAbilities: List<SkillAbilitySkill>

    /**
     * 技能加载/展示状态
     */
    val isLoading: Boolean

    /**
     * 当前选中的文件夹信息
     */
    val botInfo: TaskFolderSelection?

    /**
     * 当前选中的设备ID
     */
    val selectedDeviceId: String?

    /**
     * 是否展示进行中的建议卡片
     */
    val isSuggestionVisible: Boolean

    /**
     * 输入框是否可用
     */
    val isInputEnabled: Boolean

    /**
     * Expanded state of the panel as exposed to callers.
     */
    val isExpanded: Boolean

    /**
     * 设置选中的设备
     * @param device 设备
     * @param force 是否强制设置
     */
    fun updateSelection(
        device: TaskDeviceInfo?,
        force: Boolean
    ) {
        // A null device is applied only when force is true; otherwise a null selection leaves the
        // current device unchanged.
        if (device != null || force) {
            setSelection(device)
        }
    }


    /**
     * 选择项目
     */
    fun selectProject(project: TaskProjectSelection, source: SkillActionBarState? = null)

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard()

    /**
     * 滚动到底部
     */
    fun scrollToBottom()

    /**
     * 更新设备选择状态
     */
    fun setSelection(device: TaskDeviceInfo?)

    /**
     * 为发送构建最终 prompt
     * @param text 输入框文本
     */
    fun buildPrompt(text: String, selectedSkillIds: List<String>): String

    /**
     * 执行发送逻辑
     * @param selectedSkillIds 选中的技能 ID 列表
     * @param onConfirm 用户确认后的回调
     */
    fun confirmAndRun(selectedSkillIds: List<String>, onConfirm: () -> Unit)

    /**
     * 清空输入框
     */
    fun clearInput()

    /**
     * 获取当前搜索关键词
     */
    fun getSearchKeyword(): String

    /**
     * 设置搜索关键词
     */
    fun setSearchKeyword(keyword: String)

    /**
     * 刷新状态
     */
    fun refresh()

    /**
     * 重置状态
     */
    fun resetState()

    /**
     * 重新加载技能能力列表
     */
    suspend fun loadSkillAbilities(): Result<List<SkillAbilitySkill>>


    // ========== Skill 相关方法 ==========

    /**
     * 判断 Skill 是否被选中
     */
    fun isSkillSelected(skillId: String): Boolean

    /**
     * 处理 Skill 点击事件
     */
    fun onSkillClick(skill: SkillAbilitySkill)

    // ========== QuickReply 相关方法 ==========

    /**
     * 处理 QuickReply 点击事件
     */
    fun onQuickReplyClicked(
        messageId: String,
        block: QuickReplyBlock,
        suggestionText: String,
        item: QuickReplyItem,
        blockIndex: Int,
        itemIndex: Int
    ): Boolean

    /**
     * 获取当前会话 ID
     */
    fun getSessionId(): String?

    fun getInputText(): String

    /**
     * Null when no project is selected.
     */
    fun getSelectedProjectName(): String?

    /**
     * 隐藏所有建议
     */
    fun dismissSuggestions()

    /**
     * 展示空状态
     */
    fun showEmptyState()

    /**
     * 关闭面板并恢复原始状态
     */
    fun dismissPanel()
}
